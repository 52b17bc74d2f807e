package com.google.firebase.n;

/**
 * Reports the version of an optional runtime dependency.
 */
public final class KotlinVersionDetector {

  /**
   * Returns the version string, or {@code null} when the class is not available.
   */
  public static String detectVersion() {
    // If the class is absent at run time, the error is caught here and the method returns null
    // instead of failing.
    try {
      // Touching the class here raises NoClassDefFoundError when the Kotlin runtime is not on the
      // classpath.
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
