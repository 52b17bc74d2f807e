package com.google.firebase.n;

import android.content.Context;

/** Creates {@link LibraryVersion} instances whose version is read from the {@link Context} by a {@link LibraryVersionComponent.VersionExtractor}. */
final class g_2 implements com.google.firebase.components.ComponentFactory {
  private final String a;
  private final LibraryVersionComponent.VersionExtractor b;

  /**
   * Private, so instances are made only through a(name, extractor).
   */
  private g_2(String name, LibraryVersionComponent.VersionExtractor extractor) {
    this.a = name;
    this.b = extractor;
  }

  public static com.google.firebase.components.ComponentFactory a(String name, LibraryVersionComponent.VersionExtractor extractor) {
    return new g_2(name, extractor);
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    // The name is fixed when the factory is made; the version is read from the Context on each
    // call.
    return LibraryVersion.create(a, b.extract(container.get(Context.class)));
  }
}
