package unnamed;

// Forwards everything to the wrapped output, adding a fixed offset to the seek points of the seek map it receives.
public final class OffsetExtractor implements rn9 {

    /**
     * Added to the second field of both seek points; the first field of each is passed through
     * unchanged.
     */
    public final long offsetUs;
    public final rn9 delegate;

    public OffsetExtractor(long offsetUs, rn9 delegate) {
        this.offsetUs = offsetUs;
        this.delegate = delegate;
    }

    @Override
    public void l(final eo9 seekMap) {
        // The seek map is wrapped before it is forwarded, so the delegate only ever sees shifted
        // values. Its other queries are passed through as they are.
        this.delegate.l(new eo9() {
            @Override
            public eo9.a e(long timeUs) {
                eo9.a points = seekMap.e(timeUs);
                // With offsetUs 500000, a point holding 2000000 in its second field is forwarded
                // as 2500000.
                return new eo9.a(new fo9(points.a.a, points.a.b + OffsetExtractor.this.offsetUs), new fo9(points.b.a, points.b.b + OffsetExtractor.this.offsetUs));
            }

            @Override
            public boolean g() {
                return seekMap.g();
            }

            @Override
            public long i() {
                return seekMap.i();
            }
        });
    }

    @Override
    public void p() {
        this.delegate.p();
    }

    @Override
    public ho9 r(int id, int type) {
        return this.delegate.r(id, type);
    }
}
