// Stand-in for the R class that Google Play services' tasks module generates; it holds no resources here.
package com.google.android.gms.tasks;

public final class R {
}
