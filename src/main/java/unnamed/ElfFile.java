/*
 * Reads the program and section header table fields of an ELF header through a RandomAccessReader
 * in the given byte order. It then serves as a factory for byte-range entries, section-header
 * views and long values that read through the same reader and this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ELF文件
 */
public class ElfFile extends FileHeader {

    public final RandomAccessReader reader;

    public ElfFile(boolean bigEndian, RandomAccessReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // An eight-byte scratch buffer reused for every field; its order is set once, so each read
        // decodes in the file's endianness.
        ByteBuffer h = ByteBuffer.allocate(8);
        h.order(bigEndian ? ByteOrder.BIG_ENDIAN: ByteOrder.LITTLE_ENDIAN);

        reader.readHalf(h, 16); //e_type
        // The offsets 32 and 40, read as longs, follow the 64-bit ELF header layout for the
        // program and section table offsets.
        programHeaderOffset = reader.readLong(h, 32); //e_phoff
        sectionHeaderOffset = reader.readLong(h, 40); //e_shoff
        programHeaderEntrySize = reader.readHalf(h, 54);
        programHeaderCount = reader.readHalf(h, 56);
        sectionHeaderEntrySize = reader.readHalf(h, 58);
        reader.readHalf(h, 60);
        reader.readHalf(h, 62);
    }

    @Override
    public EntryBase createEntry(long start, int length) throws IOException {
        return new ByteRangeEntry(reader, this, start, length);
    }

    @Override
    public TimingStats createTimingStats(long offset) throws IOException {
        return new ElfSectionHeaderImpl(reader, this, offset);
    }

    @Override
    public LongValueBase createLongValue(int offset) throws IOException {
        return new LongValueEntry(reader, this, offset);
    }
}
