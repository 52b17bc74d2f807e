// Stand-in ping script for the player library (not the vendor's): it keeps the pings the library
// reports (jwPings.report(type)) in jwPings.sent and sends nothing over the network.
window.jwPings = {
  sent: [],
  report: function (type) { this.sent.push(type); }
};
