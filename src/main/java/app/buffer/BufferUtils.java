package app.buffer;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import kotlin.text.Charsets;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public final class BufferUtils {
    /**
     * These are lowercase digits indexed by nibble value, so HEX_DIGITS[10] is 'a'.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

    /**
     * A direct float buffer of this many floats, in the platform's byte order, as GL reads it.
     */
    public static FloatBuffer createFloatBuffer(int size) {
        return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * A copy of the whole array.
     */
    public static float[] copyOf(float[] array) {
        return Arrays.copyOf(array, array.length);
    }

    /**
     * Returns true if the range within this buffer starting at [pos] is equal to bytes[1, bytesOffset).
     */
    public static final boolean rangeEquals(Segment segment, int pos,
                                            byte[] bytes, int bytesOffset) {
        int fbit = segment.limit;
        byte[] segmentData = segment.data;
        // Starting at 1 means bytes[0] is never compared here, and pos must point where bytes[1]
        // is expected. The segment hop happens before the read, so pos may equal the segment's limit
        // on entry.
        for (int idx = 1; idx < bytesOffset; idx++) {
            if (pos == fbit) {
                Segment nex = segment.next;
                Intrinsics.checkNotNull(nex);
                segment = nex;
                segmentData = segment.data;
                pos = segment.pos;
                fbit = segment.limit;
            }
            if (segmentData[pos] != bytes[idx]) return false;
            pos = pos + 1;
        }
        return true;
    }


    /**
     * Reads the line up to the newline at [limit], dropping a '\r' directly before it, and skips the line terminator.
     */
    public static final String readUtf8LineStrict(Buffer buffer, long limit) throws EOFException {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        // For "ab\r\n" with limit 3 the result is "ab" and four bytes are consumed. For "ab\n"
        // with limit 2 three are consumed. Limit 0 gives an empty line.
        if (limit > 0) {
            long newline = limit - 1;
            if (buffer.getByte(newline) == (byte) '\r') {
                String result = buffer.readString(newline, Charsets.UTF_8);
                buffer.skip(2L);
                return result;
            }
        }
        String result = buffer.readString(limit, Charsets.UTF_8);
        buffer.skip(1L);
        return result;
    }

    /**
     * Returns the index of `options` if it contains a byte string that is a prefix of this buffer. Returns -1 if no byte
     * string in `options` is a prefix of this buffer. If `selectTruncated` is true then this may return -2 to
     * indicate that at least one of `options` is a prefix of this buffer. When this happens the selection is
     * incomplete.
     *
     */
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(options, "options");

        Segment head = buffer.head;
        if (head == null) {
            // An empty buffer matches nothing, but more data could still complete any option,
            // hence -2 when truncation is allowed.
            return selectTruncated ? -2 : -1;
        }

        byte[] segment;
        int segmentPos;
        int segmentLimit;

        segment = head.data;
        segmentPos = head.pos;
        segmentLimit = head.limit;

        // Each node is [header, matchHere, ...]. A header -n is followed by n bytes to match in
        // order and one next value. A header n >= 0 is followed by n candidate bytes and then n
        // next values.
        int[] options_ = options.getTrie$okio();
        Segment s = head;
        int result = -1;

        int scanOrSelect = 0;

        outer:
        while (true) {
            int options_index = scanOrSelect + 1;
            int prefixIndex = options_[scanOrSelect];
            int nextIndex = options_index + 1;
            int possiblePrefix = options_[options_index];
            // result keeps the last option that ends at a node already reached, so a longer match
            // that fails falls back to it.
            if (possiblePrefix != -1) {
                int result_ = possiblePrefix;
                result = result_;
            }

            if (s == null) {
                break;
            }

            int selectChoice;
            int segmentPos_;

            if (prefixIndex < 0) {
                // Compare a run of bytes in sequence
                int scanOrSelect_ = prefixIndex * (-1) + nextIndex;
                while (true) {
                    segmentPos_ = segmentPos + 1;
                    int t = segment[segmentPos] & 0xff;
                    int nextIndex_ = nextIndex + 1;
                    int options_nextIndex = options_[nextIndex];
                    if (t != options_nextIndex) {
                        return result;
                    }

                    boolean scanComplete = nextIndex_ == scanOrSelect_;

                    if (segmentPos_ == segmentLimit) {
                        Intrinsics.checkNotNull(s);
                        Segment nex = s.next;
                        Intrinsics.checkNotNull(nex);
                        s = nex;
                        segmentPos_ = s.pos;
                        segment = s.data;

                        segmentLimit = s.limit;

                        // Segments form a ring, so reaching head again means the data is
                        // exhausted. Mid-run this counts as truncation. At the run's end s is
                        // nulled so the next node can still record its match before stopping.
                        if (s == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            s = null;
                        }
                    }

                    if (scanComplete) {
                        selectChoice = options_[nextIndex_];
                        break;
                    }
                    nextIndex = nextIndex_;
                    segmentPos = segmentPos_;
                }
            } else {
                // Select one of several possible next bytes
                segmentPos_ = segmentPos + 1;
                int t = segment[segmentPos] & 0xff;
                int scanOrSelectLimit = nextIndex + prefixIndex;
                while (true) {
                    if (nextIndex == scanOrSelectLimit) {
                        return result;
                    }

                    int options_scanOrSelect = options_[nextIndex];
                    if (t == options_scanOrSelect) {
                        selectChoice = options_[nextIndex + prefixIndex];
                        if (segmentPos_ == segmentLimit) {
                            Segment nex = s.next;
                            Intrinsics.checkNotNull(nex);

                            s = nex;
                            segmentPos_ = s.pos;
                            segment = s.data;

                            int segmentLimit_ = s.limit;

                            if (s == head) {
                                s = null;
                            }

                            segmentLimit = segmentLimit_;
                        }
                        break;
                    }
                    nextIndex += 1;
                }
            }

            if (selectChoice >= 0) {
                return selectChoice;
            }

            // A next value of 0 or more is the answer. A negative one is minus the index of the
            // next node.
            scanOrSelect = selectChoice * (-1);

            segmentPos = segmentPos_;
        }

        if (selectTruncated) {
            return -2;
        }
        return result;
    }

}
