// Stand-in for the R class that the Facebook SDK's core module generates; it holds no resources here.
package com.facebook.core;

public final class R {
}
