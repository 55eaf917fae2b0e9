package unnamed;

import java.io.IOException;

public final class DerApplicationSpecific extends p0 {
    public DerApplicationSpecific(int tagNumber, byte[] contents, boolean constructed) {
        super(tagNumber, contents, constructed);
    }

    // Writes the indefinite-length form: a 0x80 length octet, the contents, then two end-of-contents octets.
    @Override
    public final void i(e1 encoder, boolean withTag) throws IOException {
        // 64 (0x40) is the application tag class; 96 (0x60) also sets the constructed bit.
        encoder.o(withTag, this.b ? 96 : 64, this.c);
        encoder.f(128);
        byte[] contents = this.d;
        encoder.g(contents, 0, contents.length);
        encoder.f(0);
        encoder.f(0);
    }
}
