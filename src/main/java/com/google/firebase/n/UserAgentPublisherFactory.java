package com.google.firebase.n;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class UserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
  /**
   * The factory holds no state, so a single instance serves every component declaration.
   */
  private static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

  private UserAgentPublisherFactory() {}

  /**
   * Returns the shared factory which creates {@link DefaultUserAgentPublisher} instances.
   */
  public static ComponentFactory<UserAgentPublisher> getInstance() {
    return INSTANCE;
  }

  @Override
  public UserAgentPublisher create(ComponentContainer container) {
    // Each call builds a new DefaultUserAgentPublisher from the LibraryVersion set held by the
    // container.
    return new DefaultUserAgentPublisher(
        container.setOf(LibraryVersion.class), SharedVersionHolder.getInstance());
  }
}
