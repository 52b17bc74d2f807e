package com.google.firebase.n;

/** A library name and its version, contributed to the f_2 set by the components of {@link h_2}. */
final class f_2 {
  private final String a;
  private final String b;

  private f_2(String name, String version) {
    this.a = name;
    this.b = version;
  }

  static f_2 a(String name, String version) {
    return new f_2(name, version);
  }

  /** Returns the library name. */
  public String a() {
    return a;
  }

  /** Returns the library version. */
  public String b() {
    return b;
  }
}
