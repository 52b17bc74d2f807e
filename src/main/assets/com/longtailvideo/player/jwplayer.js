// Stand-in web player for the player library (not the vendor's web player). It renders nothing
// and plays nothing; it offers the calls the library's native code makes on the page, so the
// native code can run. Its key check always refuses: every key reads as edition "invalid", and
// setup ends in a setupError that reports an invalid key.
(function (window) {
  var instances = {};

  function Key(value) {
    this.value = value;
  }
  Key.prototype.edition = function () { return 'invalid'; };
  Key.prototype.token = function () { return ''; };
  Key.prototype.expiration = function () { return null; };

  function Player(id) {
    this.id = id;
    this.handlers = {};
    this.state = { controls: true, mute: false, rate: 1, quality: 0, audioTrack: 0, captions: 0, playing: false };
    this.plugins = {};
  }
  Player.prototype.on = function (name, callback) {
    (this.handlers[name] = this.handlers[name] || []).push(callback);
    return this;
  };
  Player.prototype.trigger = function (name, params) {
    var list = this.handlers[name] || [];
    for (var i = 0; i < list.length; i++) {
      list[i](params || {});
    }
    return this;
  };
  Player.prototype.registerPlugin = function (name, version, init) {
    this.plugins[name] = init(this) || {};
  };
  Player.prototype.getPlugin = function (name) { return this.plugins[name]; };
  Player.prototype.setup = function (config) {
    this.config = config;
    this.trigger('setupError', { message: 'Invalid license key' });
    return this;
  };
  Player.prototype.play = function () { this.state.playing = true; return this; };
  Player.prototype.pause = function () { this.state.playing = false; return this; };
  Player.prototype.setPlaybackRate = function (rate) { this.state.rate = rate; };
  Player.prototype.setCurrentQuality = function (index) { this.state.quality = index; };
  Player.prototype.setMute = function (mute) { this.state.mute = mute; };
  Player.prototype.setCurrentAudioTrack = function (index) { this.state.audioTrack = index; };
  Player.prototype.setControls = function (controls) { this.state.controls = controls; };
  Player.prototype.setCurrentCaptions = function (index) { this.state.captions = index; };
  Player.prototype.getContainer = function () { return document.getElementById(this.id); };
  Player.prototype.getSafeRegion = function () {
    var box = this.getContainer().getBoundingClientRect();
    return { x: 0, y: 0, width: Math.round(box.width), height: Math.round(box.height) };
  };

  function jwplayer(id) {
    return instances[id] || (instances[id] = new Player(id));
  }
  jwplayer.key = null;
  jwplayer.version = 'stand-in';
  jwplayer.utils = { key: Key };
  window.jwplayer = jwplayer;

  // Calls the native side makes on the page outside the player instance.
  window.jwTriggerEvent = function () {};
  window.resolvePromise = function () {};
  window.resolvePromiseWithReplacement = function () {};
  window.registerSDKPlaylistItemCallback = function () {};
  window.clearPlaylistItemCallback = function () {};
  window.setViewable = function () {};
  window.vpaidAdSkipWorkaround = { registerCallback: function () {} };
  window.controlBarVisibilityController = { registerControlBarVisibilityCallback: function () {} };
})(window);
