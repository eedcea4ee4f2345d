// Stand-in for the R class that the Facebook SDK's common module generates; it holds no resources here.
package com.facebook.common;

public final class R {
}
