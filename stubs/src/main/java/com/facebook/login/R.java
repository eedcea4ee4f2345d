// Stand-in for the R class that the Facebook SDK's login module generates; it holds no resources here.
package com.facebook.login;

public final class R {
}
