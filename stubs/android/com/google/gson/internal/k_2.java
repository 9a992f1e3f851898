// Stand-in for Gson's ObjectConstructor.
package com.google.gson.internal;

public interface k_2 {
    Object construct();
}
