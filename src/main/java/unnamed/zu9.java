package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface zu9 {
    /**
     * Interface kept with its short member names. The meanings of its members are not stated here.
     */
    wu9 a(a p0, o0a p1, long p2);

    void b(b p0);

    void c(Handler p0, av9 p1);

    void d(av9 p0);

    qg9 e();

    void f(wu9 p0);

    void g(b p0, @Nullable m1a p1);

    void h(b p0);

    void i(b p0);

    void k(Handler p0, qm9 p1);

    void l(qm9 p0);

    void m() throws IOException;

    boolean n();

    @Nullable
    oh9 o();

    /**
     * A key type that passes every constructor straight through to xu9. c wraps the result of
     * super.a in a new a.
     */
    final class a extends xu9 {
        public a(Object o) {
            super(o);
        }

        public a c(Object o) {
            return new a(super.a(o));
        }

        public a(Object o, long l, int i) {
            super(o, l, i);
        }

        public a(Object o, int i, int i1, long l) {
            super(o, i, i1, l);
        }

        public a(xu9 xu) {
            super(xu);
        }
    }

    interface b {
        void a(zu9 p0, oh9 p1);
    }
}
