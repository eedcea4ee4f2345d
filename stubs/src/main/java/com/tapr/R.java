// Stand-in for the TapResearch library's generated R class: the library's resources are not here, so it holds none.
package com.tapr;

public final class R {
}
