package com.google.firebase.n;

/**
 * A library name and its version, contributed to the LibraryVersion set by the components of
 * {@link LibraryVersionComponent}.
 */
final class LibraryVersion {
  private final String name;
  private final String version;

  /**
   * Private, so instances come only from create, which does no checks; name and version may be
   * null.
   */
  private LibraryVersion(String name, String version) {
    this.name = name;
    this.version = version;
  }

  static LibraryVersion create(String name, String version) {
    return new LibraryVersion(name, version);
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
