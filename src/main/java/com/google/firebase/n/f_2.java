package com.google.firebase.n;

/** A library name and its version, contributed to the f_2 set by the components of {@link h_2}. */
final class f_2 {
  private final String name;
  private final String version;

  private f_2(String name, String version) {
    this.name = name;
    this.version = version;
  }

  static f_2 create(String name, String version) {
    return new f_2(name, version);
  }

  /** Returns the library name. */
  public String getName() {
    return name;
  }

  /** Returns the library version. */
  public String getVersion() {
    return version;
  }
}
