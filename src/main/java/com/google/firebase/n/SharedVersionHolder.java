/*
 * Lazily creates one shared SharedVersionHolder: getInstance reads the volatile field once, and
 * only when it is null locks the class and checks again before constructing.
 */
package com.google.firebase.n;

import java.util.HashSet;

public class SharedVersionHolder {
  private static volatile SharedVersionHolder instance;

  SharedVersionHolder() {
    new HashSet<>();
  }

  public static SharedVersionHolder getInstance() {
    SharedVersionHolder local = instance;
    if (local == null) {
      synchronized (SharedVersionHolder.class) {
        local = instance;
        if (local == null) {
          instance = local = new SharedVersionHolder();
        }
      }
    }
    return local;
  }
}
