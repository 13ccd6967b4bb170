/*
 * Bindable-id constants; InnerBrLookup in DataBinderMapperImpl maps 0 and 1 back to these names.
 */
package com.evvato.sla;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
