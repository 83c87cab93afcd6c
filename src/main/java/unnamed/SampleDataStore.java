package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/** A queue of media sample data. */
public class SampleDataStore {

  /**
   * Covers the fixed byte range [startPosition, endPosition) of the sample data; the range is set
   * at construction, and the backing allocation is attached only later, when the node is
   * initialized.
   */
  public static final class AllocationNode {

    /** The position of the first byte in the sample data corresponding to this node. */
    public final long startPosition;
    /** The position of the byte following the last byte in the sample data corresponding to this node. */
    public final long endPosition;

    /** Whether the node has been initialized. */
    public boolean initialized;

    /** The allocation holding this node's sample data, or null if the node is not initialized. */
    @Nullable public Allocation allocation;
    /** The next allocation node in the list, or null if this node is not initialized. */
    @Nullable public AllocationNode next;

    /**
     * @param startPosition2 See {@link #startPosition}.
     * @param allocationLength2 The length of the {@link Allocation} with which this node will be initialized.
     */
    public AllocationNode(
        long startPosition2, int allocationLength2) {
      this.startPosition = startPosition2;
      // e.g. start 0 with length 65536 covers positions 0 to 65535; the next node starts at 65536.
      this.endPosition = startPosition2 + allocationLength2;
    }

    /** Clears {@link #allocation} and {@link #next}, returning the former next node. */
    public AllocationNode clearAndGetNext() {
      allocation = null;
      AllocationNode temp = next;
      next = null;
      return temp;
    }

    /** Initializes the node. */
    public void initialize(Allocation allocation2, AllocationNode next2) {
      this.allocation = allocation2;
      this.next = next2;
      this.initialized = true;
    }

    /**
     * @return The index in {@link #allocation} corresponding to the specified sample data
     *     position.
     */
    public int translateOffset(long absolutePosition) {
      // The allocation's own offset inside its shared array is added, so position startPosition
      // maps to index allocation.b. Only valid for positions inside this node on an initialized
      // node.
      return ((int) (absolutePosition - startPosition)) + allocation.b;
    }
  }

  public final Allocator allocator;
  public final int allocationLength;

  public final ParsableByteArray scratchBuffer;

  public AllocationNode firstAllocationNode;
  public AllocationNode readAllocationNode;
  public AllocationNode writeAllocationNode;

  public long totalBytesWritten;

  /**
   * @param allocator The allocator from which allocations for sample data should be obtained.
   */
  public SampleDataStore(Allocator allocator) {
    this.allocator = allocator;
    // Every node uses this one length, which lets releaseAllocationNodes count nodes by dividing a
    // position range by it.
    allocationLength = allocator.e();
    scratchBuffer = new ParsableByteArray(32);

    // The list always ends in an uninitialized node; allocation is deferred until the first write
    // reaches it.
    firstAllocationNode = new AllocationNode(0, allocationLength);
    readAllocationNode = firstAllocationNode;
    writeAllocationNode = firstAllocationNode;
  }

  /** Releases all allocated data back to the allocator. */
  public void reset() {
    releaseAllocationNodes(firstAllocationNode);
    firstAllocationNode = new AllocationNode(0, allocationLength);
    readAllocationNode = firstAllocationNode;
    writeAllocationNode = firstAllocationNode;
    totalBytesWritten = 0;
    // Called after the nodes are released so the allocator can trim what was handed back.
    allocator.d();
  }

  /** Rewinds to the start of the queue. */
  public void rewind() {
    readAllocationNode = firstAllocationNode;
  }

  /**
   * Discards sample data from the start of the queue.
   *
   * @param discardFromPosition The absolute position up to which sample data should be discarded,
   *     or -1 to discard nothing.
   */
  public void discardTo(long discardFromPosition) {
    if (discardFromPosition == -1) {
      return;
    }
    // Only whole nodes are dropped: a node is freed once the discard position reaches its
    // endPosition, e.g. discarding to 100 with 64-byte nodes frees only the first node.
    while (discardFromPosition >= firstAllocationNode.endPosition) {
      allocator.c(firstAllocationNode.allocation);
      firstAllocationNode = firstAllocationNode.clearAndGetNext();
    }
    // If we discarded the node referenced by readAllocationNode then we need to advance it to the
    // first remaining node.
    if (readAllocationNode.startPosition < firstAllocationNode.startPosition) {
      readAllocationNode = firstAllocationNode;
    }
  }

  /** Returns the current absolute write position. */
  public long getTotalBytesWritten() {
    return totalBytesWritten;
  }

  /**
   * Reads the sample at the read position into {@code buffer} without advancing the read
   * position.
   *
   * @param buffer A buffer to write the sample into.
   * @param readInfo The position and size of the sample to read.
   */
  public void peekToBuffer(
      DecoderInputBuffer buffer,
      SampleQueue.SampleExtrasHolder readInfo){
    // The node returned by readSampleData is ignored here, so the read position stays put.
    readSampleData(readAllocationNode, buffer, readInfo, this.scratchBuffer);
  }


  /** Clears allocation nodes starting from {@code fromNode}. */
  public final void releaseAllocationNodes(AllocationNode fromNode) {
    // An uninitialized start node owns no allocation, so there is nothing to release.
    if (!fromNode.initialized) {
      return;
    }

    // Release the allocations in bulk.
    AllocationNode lastNodeToKeep = writeAllocationNode;
    // The write node's allocation is released too if it has been initialized.
    boolean writeNodeIsInitialized = lastNodeToKeep.initialized;
    // Counts the nodes from fromNode up to the write node, plus the write node when it holds an
    // allocation; e.g. (192 - 0) / 64 = 3, plus 1 gives 4.
    int allocationCount = ((int)(lastNodeToKeep.startPosition - fromNode.startPosition)) / allocationLength
        + (writeNodeIsInitialized ? 1 : 0);
    Allocation[] allocationsToRelease = new Allocation[allocationCount];
    AllocationNode current = fromNode;
    for (int i = 0; i < allocationsToRelease.length; i++) {
      allocationsToRelease[i] = current.allocation;
      current = current.clearAndGetNext();
    }
    allocator.b(allocationsToRelease);
  }

  /**
   * Called externally to append data to the rolling sample buffer.
   *
   * @param reader The reader from which to read the data.
   * @param length The maximum length of the data to be read.
   * @param allowEndOfInput True if encountering the end of the input having appended no data is
   *     allowed, and should result in -1 being returned. False if it
   *     should be considered an error, causing an {@link EOFException} to be thrown.
   * @return The number of bytes appended, or -1 if the input has ended.
   * @throws IOException If an error occurs reading from the input.
   */
  public int appendFromReader(DataReader reader, int length, boolean allowEndOfInput)
      throws IOException {
    // Caps the read at the space left in the current write node, so a single call never spans two
    // allocations.
    length = getWritableLength(length);
    int bytesAppended =
        reader.read(writeAllocationNode.allocation.a,
            writeAllocationNode.translateOffset(totalBytesWritten), length);
    // A -1 from the reader is end of input; the write position does not move in that case.
    if (bytesAppended == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    advanceWriteIndex(bytesAppended);
    return bytesAppended;
  }

  /**
   * Called externally to append data to the rolling sample buffer.
   *
   * @param buffer A {@link ParsableByteArray} from which to read the data.
   * @param length The length of the data to be read.
   */
  public void appendFromBuffer(ParsableByteArray buffer, int length) {
    // Unlike appendFromReader, this keeps going across node boundaries until all length bytes are
    // copied.
    while (length > 0) {
      int thisAppendLength = getWritableLength(length);
      buffer.j( writeAllocationNode.allocation.a,
          writeAllocationNode.translateOffset(totalBytesWritten), thisAppendLength);
      length -= thisAppendLength;
      advanceWriteIndex(thisAppendLength);
    }
  }

  public final void advanceWriteIndex(int bytesAppended) {
    totalBytesWritten += bytesAppended;
    // Moves to the next node exactly when the current one fills up; this relies on
    // getWritableLength never letting a write pass endPosition.
    if (totalBytesWritten == writeAllocationNode.endPosition) {
      writeAllocationNode = writeAllocationNode.next;
    }
  }

  public final int getWritableLength(int requestedLength) {
    // Allocation happens lazily here, and each initialization also appends a new uninitialized
    // tail node.
    if (!writeAllocationNode.initialized) {
      writeAllocationNode.initialize(
          allocator.a(),
          new AllocationNode(writeAllocationNode.endPosition, allocationLength));
    }
    return Math.min(requestedLength, (int) (writeAllocationNode.endPosition - totalBytesWritten));
  }

  // Private methods.

  /**
   * Reads the sample at the read position into {@code buffer} and advances the read position.
   *
   * @param buffer The buffer to populate with the sample.
   * @param readInfo The position and size of the sample to read.
   */

  public void readToBuffer(
      DecoderInputBuffer buffer,
      SampleQueue.SampleExtrasHolder readInfo) {
    readAllocationNode =
        readSampleData(
            readAllocationNode, buffer,  readInfo,scratchBuffer);

  }

  /**
   * Reads the next sample in a list of allocation nodes, writes it to a {@link DecoderInputBuffer},
   * and updates the passed position and size to point after the read data. The encryption data is
   * also read and written into the input buffer.
   *
   * @param node The node in the list to read.
   * @param buffer The buffer to write to.
   * @param readInfo The position and size of the sample to read and updated to contain the position
   *     and size of the remaining data.
   * @return The updated node to read the next sample from.
   */
  public static AllocationNode readSampleData(
      AllocationNode node,
      DecoderInputBuffer buffer,
      SampleQueue.SampleExtrasHolder readInfo,
      ParsableByteArray scratch) {

    // Encryption data sits in front of the sample, so it must be read first; that read advances
    // readInfo past it.
    if (buffer.q()) {
      node = readEncryptionData(node, buffer, readInfo, scratch);
    }

    long supplementalDataPosition;
    if (buffer.i()) {
      // The first 4 bytes give the size of the main sample data; the bytes after that main data go
      // into the buffer's supplemental data.
      scratch.L(4);
      // Read the size of the sample data.
      node = copyToArray(node, readInfo.b, scratch.d(), /*length=*/ 4);
      // The 4 bytes just copied are read back as a big-endian length.
      int vectorSize = scratch.H();
      readInfo.b += 4;
      readInfo.a -= 4;
      // Write the sample data.
      buffer.o(vectorSize);
      supplementalDataPosition = readInfo.b;
      node = copyToBuffer(node, supplementalDataPosition, buffer.c, vectorSize);
      readInfo.b += vectorSize;
      readInfo.a -= vectorSize;
      // Write the remaining data.
      buffer.s(readInfo.a);
      supplementalDataPosition = readInfo.b;
      node = copyToBuffer(node, supplementalDataPosition, buffer.f, readInfo.a);
    } else {
      buffer.o(readInfo.a);
      supplementalDataPosition = readInfo.b;
      node = copyToBuffer(node, supplementalDataPosition, buffer.c, readInfo.a);
    }

    return node;
  }

  /**
   * Reads encryption data for the current sample.
   *
   * <p>The encryption data is written into the buffer's crypto info, and the size and offset in
   * {@code readInfo} are updated to take into account the amount of encryption data read.
   *
   * @param node The first allocation node to read from.
   * @param buffer The buffer into which the encryption data should be written.
   * @param readInfo The position and size information of the sample.
   * @return The first node that should be read from.
   */
  public static AllocationNode readEncryptionData(
      AllocationNode node,
      DecoderInputBuffer buffer,
      SampleQueue.SampleExtrasHolder readInfo,
      ParsableByteArray scratch) {
    long offset = readInfo.b;

    // Read the signal byte.
    scratch.L(1);
    // The top bit of the signal byte marks subsample encryption, and the low 7 bits give the IV
    // size, so the IV is 0 to 127 bytes.
    node = copyToArray(node, offset, scratch.d(), 1);
    offset++;
    byte signalByte = scratch.d()[0];
    boolean subsampleEncryption = (signalByte & 0x80) != 0;
    int ivSize = signalByte & 0x7F;

    // Read the initialization vector.
    CryptoInfo cryptoInfo = buffer.b;
    if (cryptoInfo.a == null) {
      // The IV array is 16 bytes and is zeroed before reuse, so a shorter IV leaves the trailing
      // bytes zero.
      cryptoInfo.a = new byte[16];
    } else {
      // Clear the initialization vector.
      Arrays.fill(cryptoInfo.a, (byte) 0);
    }
    node = copyToArray(node, offset, cryptoInfo.a, ivSize);
    offset += ivSize;

    // Read the subsampleCount. If the sample is not subsample encrypted, we assume its subsample
    // count is 1.
    int subsampleCount;
    if (subsampleEncryption) {
      // Read the subsample count.
      scratch.L(2);
      node = copyToArray(node, offset, scratch.d(), 2);
      offset += 2;
      subsampleCount = scratch.J();
    } else {
      subsampleCount = 1;
    }

    // Write the clear and encrypted subsample sizes.
    int[] clearDataSizes = cryptoInfo.d;
    // Existing arrays are reused when they are large enough, so entries past subsampleCount may
    // hold stale values.
    if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
      clearDataSizes = new int[subsampleCount];
    }
    int[] encryptedDataSizes = cryptoInfo.e;
    if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
      encryptedDataSizes = new int[subsampleCount];
    }
    if (subsampleEncryption) {
      // Each subsample entry is 6 bytes: a 2-byte clear size followed by a 4-byte encrypted size.
      int subsampleDataLength = 6 * subsampleCount;
      scratch.L(subsampleDataLength);
      node = copyToArray(node, offset, scratch.d(), subsampleDataLength);
      offset += subsampleDataLength;
      scratch.P(0);
      for (int i = 0; i < subsampleCount; i++) {
        clearDataSizes[i] = scratch.J();
        encryptedDataSizes[i] = scratch.H();
      }
    } else {
      clearDataSizes[0] = 0;
      // Without subsamples, everything after the signal byte and IV is encrypted; e.g. size 1000
      // with a 16-byte IV gives 1000 - 17 = 983.
      encryptedDataSizes[0] = readInfo.a - (int) (offset - readInfo.b);
    }

    // Populate the cryptoInfo.
    TrackOutput.CryptoData cryptoData = readInfo.c;
    // Encrypted samples must carry crypto data; a null here fails the assertion.
    Assertions.i(cryptoData);
    cryptoInfo.c(subsampleCount, clearDataSizes, encryptedDataSizes, cryptoData.b,
        cryptoInfo.a, cryptoData.a, cryptoData.c, cryptoData.d);

    // Adjust the offset and size to take into account the bytes read.
    int bytesRead = ((int) (offset - readInfo.b));
    readInfo.b += bytesRead;
    readInfo.a -= bytesRead;
    return node;
  }

  /**
   * Reads data from the front of the rolling buffer.
   *
   * @param absolutePosition The absolute position from which data should be read.
   * @param target The buffer into which data should be written.
   * @param length The number of bytes to read.
   */
  public static AllocationNode copyToArray(
      AllocationNode node, long absolutePosition, byte[] target, int length) {
    // Move the read position to the specified absolute position.
    node = findAllocationNode(node, absolutePosition);

    int remaining = length;
    while (remaining > 0) {
      // Copies no more than what remains in the current node, then moves to the next node when it
      // reaches the node's end.
      int bytesToCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));
      Allocation allocation = node.allocation;
      System.arraycopy(
          allocation.a, node.translateOffset(absolutePosition), target, length - remaining,
          bytesToCopy);
      remaining -= bytesToCopy;
      absolutePosition += bytesToCopy;
      if (absolutePosition == node.endPosition) {
        node = node.next;
      }
    }

    return node;
  }

  /**
   * Writes data from the front of the rolling sample buffer.
   *
   * @param absolutePosition The absolute position from which data should be read.
   * @param target The buffer into which data should be written.
   * @param length The number of bytes to read.
   */
  public static AllocationNode copyToBuffer(
      AllocationNode node, long absolutePosition, ByteBuffer target, int length) {
    node = findAllocationNode(node, absolutePosition);

    int remaining = length;
    while (remaining > 0) {
      int bytesToCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));

      Allocation allocation = node.allocation;

      target.put(allocation.a, node.translateOffset(absolutePosition), bytesToCopy);
      remaining -= bytesToCopy;
      absolutePosition += bytesToCopy;
      if (absolutePosition == node.endPosition) {
        node = node.next;
      }
    }

    return node;
  }

  /**
   * Advances {@code node} to the node whose range contains {@code absolutePosition}.
   *
   * @param node The node from which to search.
   * @param absolutePosition The absolute position whose corresponding node should be returned.
   * @return The node whose range contains the given position.
   */
  public static AllocationNode findAllocationNode(AllocationNode node, long absolutePosition) {
    // Assumes the position lies within the list; a position past the last node runs into a null
    // next.
    while (absolutePosition >= node.endPosition) {
      node = node.next;
    }
    return node;
  }
}
