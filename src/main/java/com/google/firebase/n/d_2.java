package com.google.firebase.n;

import java.util.HashSet;

public class d_2 {
  private static volatile d_2 a;

  d_2() {
    new HashSet<>();
  }

  /**
   * Double-checked locking: the volatile field lets other threads see a fully built instance.
   */
  public static d_2 a() {
    d_2 local = a;
    if (local == null) {
      synchronized (d_2.class) {
        local = a;
        if (local == null) {
          a = local = new d_2();
        }
      }
    }
    return local;
  }
}
