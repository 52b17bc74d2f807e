package com.google.firebase.n;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {

  DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, SharedVersionHolder holder) {
    // Builds the version string; the result is not kept.
    toUserAgent(libraryVersions);
  }

  /**
   * Declares the UserAgentPublisher component, built through the shared UserAgentPublisherFactory
   * and depending on LibraryVersion.
   */
  public static Component<UserAgentPublisher> component() {
    Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
    // The set dependency hands the factory every LibraryVersion contributed to the container
    // through intoSet.
    builder.add(Dependency.setOf(LibraryVersion.class));
    // One shared factory instance serves every declaration of this component.
    builder.factory(UserAgentPublisherFactory.getInstance());
    return builder.build();
  }

  /**
   * Joins the library versions as "name/version" pairs separated by spaces.
   */
  private static String toUserAgent(Set<LibraryVersion> libraryVersions) {
    // For entries ("a", "1") and ("b", "2") this yields "a/1 b/2"; an empty set yields "".
    StringBuilder content = new StringBuilder();
    // An explicit iterator is used so that hasNext can tell whether another pair follows.
    for (Iterator<LibraryVersion> it = libraryVersions.iterator(); it.hasNext(); ) {
      LibraryVersion version = it.next();
      content.append(version.getName());
      content.append('/');
      content.append(version.getVersion());
      // The space goes only between pairs, so there is never a trailing space.
      if (it.hasNext()) {
        content.append(' ');
      }
    }
    return content.toString();
  }
}
