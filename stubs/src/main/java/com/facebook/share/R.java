// Stand-in for the R class that the Facebook SDK's share module generates; it holds no resources here.
package com.facebook.share;

public final class R {
}
