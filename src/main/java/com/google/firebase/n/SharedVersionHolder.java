package com.google.firebase.n;

import java.util.HashSet;

public class SharedVersionHolder {
  private static volatile SharedVersionHolder a;

  SharedVersionHolder() {
    new HashSet<>();
  }

  /**
   * Double-checked locking: the volatile field lets other threads see a fully built instance.
   */
  public static SharedVersionHolder a() {
    SharedVersionHolder local = a;
    if (local == null) {
      synchronized (SharedVersionHolder.class) {
        local = a;
        if (local == null) {
          a = local = new SharedVersionHolder();
        }
      }
    }
    return local;
  }
}
