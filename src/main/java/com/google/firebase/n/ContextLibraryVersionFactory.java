package com.google.firebase.n;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates {@link LibraryVersion} instances whose version is read from the {@link Context} by a
 * {@link LibraryVersionComponent.VersionExtractor}.
 */
final class ContextLibraryVersionFactory implements ComponentFactory<LibraryVersion> {
  /**
   * Fixed per factory, so every LibraryVersion this factory creates carries the same name.
   */
  private final String name;
  private final LibraryVersionComponent.VersionExtractor<Context> extractor;

  /**
   * Private, so instances are made only through create(name, extractor).
   */
  private ContextLibraryVersionFactory(
      String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    this.name = name;
    this.extractor = extractor;
  }

  /**
   * Returned as the interface type, so callers depend only on ComponentFactory.
   */
  public static ComponentFactory<LibraryVersion> create(
      String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    return new ContextLibraryVersionFactory(name, extractor);
  }

  @Override
  public LibraryVersion create(ComponentContainer container) {
    // The name is fixed when the factory is made; the version is read from the Context on each
    // call.
    return LibraryVersion.create(name, extractor.extract(container.get(Context.class)));
  }
}
