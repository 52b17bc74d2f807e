package com.google.firebase.n;

/**
 * Has no members; DefaultUserAgentPublisher is registered under this type.
 */
public interface UserAgentPublisher {

}
