package com.google.firebase.n;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/** Registers the library version with the component library. */
public class LibraryVersionComponent {
  /**
   * Creates a component which contributes the given library name and version.
   *
   * @return a component which can register the library version
   */
  public static Component<?> create(String name, String version) {
    // Use this when the version is already known when the component is declared.
    return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
  }

  /**
   * Creates a component which contributes a new library entry. The version is provided by the
   * given {@link VersionExtractor}.
   *
   * @return the component, ready to be registered
   */
  public static Component<?> fromContext(String name, VersionExtractor<Context> extractor) {
    // Each call declares a new set member, and every such component adds its entry to the same
    // LibraryVersion set.
    Component.Builder<LibraryVersion> builder = Component.intoSetBuilder(LibraryVersion.class);
    // Context is declared as a dependency because ContextLibraryVersionFactory reads it from the
    // container to get the version.
    builder.add(Dependency.required(Context.class));
    // The extractor runs when the container creates the entry, not when the component is declared.
    builder.factory(ContextLibraryVersionFactory.create(name, extractor));
    return builder.build();
  }

  /**
   * Looks up a version name from the given context object.
   */
  public interface VersionExtractor<T> {
    /**
     * Returns the version name.
     */
    String extract(T contextHint);
  }
}
