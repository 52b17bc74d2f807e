package com.google.firebase.n;

/**
 * Has no members; c_2 is registered under this type.
 */
public interface UserAgentPublisher {

}
