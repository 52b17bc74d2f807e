package com.google.firebase.n;

 final class UserAgentPublisherFactory implements com.google.firebase.components.ComponentFactory {
  private static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

  private UserAgentPublisherFactory() {}

  /**
   * Returns the shared factory which creates {@link DefaultUserAgentPublisher} instances.
   */
  public static com.google.firebase.components.ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    // Each call builds a new DefaultUserAgentPublisher from the LibraryVersion set held by the container.
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), SharedVersionHolder.getInstance());
  }
}
