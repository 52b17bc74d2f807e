package com.google.firebase.n;

 final class b_2 implements com.google.firebase.components.h_2 {
  private static final b_2 a = new b_2();

  private b_2() {}

  /**
   * Returns the shared factory which creates {@link c_2} instances.
   */
  public static com.google.firebase.components.h_2 a() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    // Each call builds a new c_2 from the f_2 set held by the container.
    return new c_2(container.b(f_2.class), d_2.a());
  }
}
