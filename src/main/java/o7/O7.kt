package o7

typealias a_2<R> = Function0<R>
typealias c_2<A, R> = Function1<A, R>
typealias e_2<A, B, R> = Function2<A, B, R>
