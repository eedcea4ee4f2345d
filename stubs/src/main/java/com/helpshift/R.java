// Stand-in for the Helpshift library's generated R class: the library's resources are not here, so it holds none.
package com.helpshift;

public final class R {
}
