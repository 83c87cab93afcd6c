package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class InputStreamContent
    implements NetworkResponse
{
    public InputStream stream;

    public InputStreamContent(final int code, final InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final String getContent() {
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final byte[] buffer = new byte[1024];
            int read;
            // The stream is read to its end and is not closed here.
            while ((read = this.stream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            final String string = byteArrayOutputStream.toString();
            byteArrayOutputStream.close();
            return string;
        }
        catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
