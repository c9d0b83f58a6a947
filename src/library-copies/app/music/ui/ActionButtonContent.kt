// Library copies moved out of the build from src/main/java/app/music/ui/ActionButtonContent.kt; not compiled.
package app.music.ui
import Q.P0_2
import colorspace.V_2
import q0.F_2

// Inlined library code (material-icons Filled.ContentCopy builder, cached in its static field) replaced in the program by the real call; moved here as found.
                    // The icon is built once and cached in a static field.
                    var copyIcon: q0.e_2? = com.google.android.play.core.appupdate.b_2.b
                    /**
                     * The icon is kept in a static field. The first run finds null, builds the
                     * icon and stores it. Later runs skip this block and reuse the stored object
                     * while the field still holds it.
                     */
                    if (copyIcon == null)
                    {
                        // The name and the four 24.0f sizes are fixed here, and the path numbers
                        // below are read against that 24 by 24 space. The two trailing arguments
                        // are passed as they stand.
                        val builder = q0.d_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        // The fill made from k0.v_2.b is handed to the builder together with the
                        // finished path data. It does not go to the path itself.
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        path.w(16.0f, 1.0f)
                        path.u(4.0f, 1.0f)
                        path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.B(14.0f)
                        path.t(2.0f)
                        path.u(4.0f, 3.0f)
                        path.t(12.0f)
                        path.u(16.0f, 1.0f)
                        path.l()
                        path.w(19.0f, 5.0f)
                        path.u(8.0f, 5.0f)
                        path.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.B(14.0f)
                        path.n(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.t(11.0f)
                        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.u(21.0f, 7.0f)
                        path.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.l()
                        path.w(19.0f, 21.0f)
                        path.u(8.0f, 21.0f)
                        path.u(8.0f, 7.0f)
                        path.t(11.0f)
                        path.B(14.0f)
                        path.l()
                        // The path data and fill are passed in first. Only after that does
                        // builder.b() produce the object that is cached, so every path call has to
                        // come before this line.
                        q0.d_2.a(builder, path.c, fill)
                        copyIcon = builder.b()
                        // Writing back to the field that was read above makes later null checks
                        // fail. The build then happens once for as long as the field keeps this
                        // value.
                        com.google.android.play.core.appupdate.b_2.b = copyIcon
                    }

// Inlined library code (material-icons Filled.Download builder) replaced in the program by the real call; moved here as found.
                    var downloadIcon: q0.e_2? = f3.a_2.a
                    /**
                     * This uses the same cache pattern as the copy icon, held in f3.a_2.a. The
                     * read and the write must name the same field, or the icon is rebuilt on every
                     * run.
                     */
                    if (downloadIcon == null)
                    {
                        // The builder uses the same sizes and trailing arguments as the copy icon.
                        // Only the name and the path points differ.
                        val builder = q0.d_2("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        path.w(5.0f, 20.0f)
                        path.t(14.0f)
                        path.B(-2.0f)
                        path.s(5.0f)
                        path.A(20.0f)
                        path.l()
                        path.w(19.0f, 9.0f)
                        path.t(-4.0f)
                        path.A(3.0f)
                        path.s(9.0f)
                        path.B(6.0f)
                        path.s(5.0f)
                        path.v(7.0f, 7.0f)
                        path.u(19.0f, 9.0f)
                        path.l()
                        q0.d_2.a(builder, path.c, fill)
                        downloadIcon = builder.b()
                        // Storing the icon here lets the null check above skip the build on the
                        // next run.
                        f3.a_2.a = downloadIcon
                    }

// Inlined library code (material-icons Filled.Share builder) replaced in the program by the real call; moved here as found.
                    var shareIcon: q0.e_2? = android.support.v4.media.session.b_2.e_3
                    /**
                     * The share icon is cached in android.support.v4.media.session.b_2.e_3. The
                     * read and the write must stay on that one field.
                     */
                    if (shareIcon == null)
                    {
                        val builder = q0.d_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        // This path starts at (18, 16.08). The many small signed values after it
                        // are passed as given.
                        path.w(18.0f, 16.08f)
                        path.n(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.u(8.91f, 12.7f)
                        path.n(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.y(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.v(7.05f, -4.11f)
                        path.n(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.n(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        path.y(-1.34f, -3.0f, -3.0f, -3.0f)
                        path.y(-3.0f, 1.34f, -3.0f, 3.0f)
                        path.n(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.u(8.04f, 9.81f)
                        path.m(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                        path.n(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.y(1.34f, 3.0f, 3.0f, 3.0f)
                        path.n(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.v(7.12f, 4.16f)
                        path.n(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.n(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.n(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                        path.y(-1.31f, -2.92f, -2.92f, -2.92f)
                        path.l()
                        q0.d_2.a(builder, path.c, fill)
                        shareIcon = builder.b()
                        // This store pairs with the null check above. Without it the share icon
                        // would be rebuilt on every run.
                        android.support.v4.media.session.b_2.e_3 = shareIcon
                    }

// Inlined library code (material-icons Outlined.Close builder) replaced in the program by the real call; moved here as found.
                    var closeIcon: q0.e_2? = com.bumptech.glide.d_2.f_2
                    /**
                     * The close icon follows the same build-once pattern, cached in
                     * com.bumptech.glide.d_2.f_2.
                     */
                    if (closeIcon == null)
                    {
                        val builder = q0.d_2("Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = F_2.a
                        val fill = V_2(k0.v_2.b)
                        val path = P0_2(11)
                        // The points from here on mirror about the centre (12, 12). For example,
                        // 6.41 pairs with 17.59 and 10.59 pairs with 13.41, each pair summing to
                        // 24. The first and last points are both (19, 6.41).
                        path.w(19.0f, 6.41f)
                        path.u(17.59f, 5.0f)
                        path.u(12.0f, 10.59f)
                        path.u(6.41f, 5.0f)
                        path.u(5.0f, 6.41f)
                        path.u(10.59f, 12.0f)
                        path.u(5.0f, 17.59f)
                        path.u(6.41f, 19.0f)
                        path.u(12.0f, 13.41f)
                        path.u(17.59f, 19.0f)
                        path.u(19.0f, 17.59f)
                        path.u(13.41f, 12.0f)
                        path.u(19.0f, 6.41f)
                        path.l()
                        q0.d_2.a(builder, path.c, fill)
                        closeIcon = builder.b()
                        // This store must match the field read above, or the close icon is rebuilt
                        // on every run.
                        com.bumptech.glide.d_2.f_2 = closeIcon
                    }
