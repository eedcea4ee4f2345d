// Stand-in for the R class that Google Play services' gass module generates; it holds no resources here.
package com.google.android.gms.gass;

public final class R {
}
