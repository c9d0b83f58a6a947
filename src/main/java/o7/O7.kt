package o7


/** Kotlin's function interfaces under the names compiled-form code uses. */
typealias a_2 = Function0<Any?>

typealias c_2 = Function1<Any?, Any?>

typealias e_2 = Function2<Any?, Any?, Any?>

typealias f = Function3<Any?, Any?, Any?, Any?>

typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
