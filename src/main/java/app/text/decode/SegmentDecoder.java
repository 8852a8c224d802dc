/*
 * Turns a bit string into text by reading it in three encodings: a numeric one that packs two
 * digits into seven bits, an alphanumeric one, and a wider ISO/IEC 646 one. It switches between
 * them when it meets fixed latch patterns. decodeSegment reads from a start position until a '$'
 * character or a numeric end marker closes the segment, or until no block can be read, and returns
 * where it stopped plus any leftover digit. decode chains segments, putting each leftover digit in
 * front of the next segment's text and passing each segment's text through CharMap.lookup. The
 * output buffer and the state's mode and position are shared across calls, and the mode carries
 * over from one segment into the next.
 */
package app.text.decode;

import barcode.DecodeException;
import barcode.FormatException;
import bits.BitSource;
import util.BundleUtils;

public final class SegmentDecoder {
    /**
     * Source of the bits; the decoding loops compare positions against its length before reading
     * from it.
     */
    public final BitSource bits;

    /**
     * Scratch buffer for the current segment; it is cleared at the start of each decodeSegment
     * call, so its content only holds until the next call.
     */
    public final StringBuilder output;

    /**
     * Read position and encoding mode; decodeSegment overwrites the position but never resets the
     * mode, so a segment starts in whatever mode the previous one ended in.
     */
    public final DecodeState state;

    /**
     * Starts in numeric mode at bit 0 with an empty buffer.
     */
    public SegmentDecoder(BitSource bits) {
        DecodeState initialState = new DecodeState();
        initialState.position = 0;
        initialState.mode = DecodeState.Mode.NUMERIC;
        this.state = initialState;
        this.output = new StringBuilder();
        this.bits = bits;
    }

    // Decodes blocks in the current mode until one finishes the segment or the position stops moving.
    public final SegmentResult decodeSegment(int current, String subset) throws DecodeException {
        // The optional subset, which decode fills with the digit carried over from the previous
        // segment, goes ahead of anything decoded in this call.
        output.setLength(0);
        if (subset != null) {
            output.append(subset);
        }
        // current is reused as the position at the start of each pass, so the do-while can spot a
        // pass that consumed no bits.
        state.position = current;

        boolean end;
        StepResult step;
        do {
            // If a whole pass leaves the position equal to this value, nothing matched, and the
            // check at the bottom stops the loop instead of letting it spin.
            current = state.position;
            // Each pass runs the inner loop for the current mode; a latch changes state.mode and
            // ends the pass, so the next pass reads in the new mode.
            if (state.mode == DecodeState.Mode.ALPHA) {
                while (true) {
                    int position = state.position;
                    int length = bits.length;
                    alphanumericChar:
                    {
                        // A character can start here only if its prefix is valid: five bits in
                        // 5..15 for digits and '$', or else six bits in 16..62 (in practice
                        // 32..62, because lower six-bit values begin with a valid five-bit
                        // prefix); anything else falls through to the latch checks.
                        if (position + 5 <= length) {
                            int fiveBits = readBits(position, 5, bits);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (position + 6 > length) {
                                    break alphanumericChar;
                                }
                                int sixBits = readBits(position, 6, bits);
                                if (sixBits < 16 || sixBits >= 63) {
                                    break alphanumericChar;
                                }
                            }
                            int charStart = state.position;
                            // Five-bit values 5..14 become '0'..'9' by adding 43, e.g. 00101 = 5
                            // gives 48, which is '0'; value 15 (01111) is the '$' end character.
                            int value = readBits(charStart, 5, bits);
                            DecodedChar decoded;
                            if (value == 15) {
                                decoded = new DecodedChar('$', charStart + 5);
                            } else if (value >= 5 && value < 15) {
                                decoded = new DecodedChar((char) (value + 43), charStart + 5);
                            } else {
                                // Six-bit values 32..57 become 'A'..'Z' by adding 33, e.g. 100000
                                // = 32 gives 65, which is 'A'; values 58..62 are the five
                                // punctuation symbols below.
                                int sixBitValue = readBits(charStart, 6, bits);
                                if (sixBitValue >= 32 && sixBitValue < 58) {
                                    decoded = new DecodedChar((char) (sixBitValue + 33), charStart + 6);
                                } else {
                                    char symbol;
                                    switch (sixBitValue) {
                                        case 58:
                                            symbol = '*';
                                            break;
                                        case 59:
                                            symbol = ',';
                                            break;
                                        case 60:
                                            symbol = '-';
                                            break;
                                        case 61:
                                            symbol = '.';
                                            break;
                                        case 62:
                                            symbol = '/';
                                            break;
                                        default:
                                            throw new IllegalStateException(BundleUtils.concat(sixBitValue,
                                                    "Decoding invalid alphanumeric value: "));
                                    }
                                    decoded = new DecodedChar(symbol, charStart + 6);
                                }
                            }
                            state.position = decoded.position;
                            char decodedValue = decoded.value;
                            // '$' marks the end of the segment
                            if (decodedValue == '$') {
                                step = new StepResult(new SegmentResult(state.position, output.toString()), true);
                                break;
                            }
                            // Each character is appended, and decoding stays in this mode until no
                            // character can start at the new position.
                            output.append(decodedValue);
                            continue;
                        }
                    }

                    // No character fits here, so the latches are tried: three zero bits switch to
                    // numeric mode and consume those three bits.
                    int scan = state.position;
                    int latchEnd = scan + 3;
                    modeLatch:
                    {
                        if (latchEnd <= bits.length) {
                            while (true) {
                                // Three zero bits latch to numeric mode.
                                if (scan >= latchEnd) {
                                    state.position += 3;
                                    state.mode = DecodeState.Mode.NUMERIC;
                                    break modeLatch;
                                }
                                if (bits.bit(scan)) {
                                    break;
                                }
                                scan++;
                            }
                        }
                        // Otherwise the pattern 00100 switches to ISO/IEC 646 and consumes five
                        // bits, or all remaining bits when fewer than five are left.
                        if (hasTerminator(state.position)) {
                            int latchPosition = state.position;
                            if (latchPosition + 5 < length) {
                                state.position = latchPosition + 5;
                            } else {
                                state.position = length;
                            }
                            state.mode = DecodeState.Mode.ISO_IEC_646;
                        }
                    }
                    // The pass ends without finishing the segment; the outer loop runs another
                    // pass only if this one moved the position.
                    step = new StepResult(null, false);
                    break;
                }
            } else if (state.mode == DecodeState.Mode.ISO_IEC_646) {
                while (true) {
                    int position = state.position;
                    int length = bits.length;
                    isoChar:
                    {
                        // ISO/IEC 646 accepts three widths: five bits in 5..15 for digits and '$',
                        // seven bits in 64..115 for letters, or eight bits in 232..252 for
                        // punctuation and space.
                        if (position + 5 <= length) {
                            int fiveBits = readBits(position, 5, bits);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (position + 7 > length) {
                                    break isoChar;
                                }
                                int sevenBits = readBits(position, 7, bits);
                                if (sevenBits < 64 || sevenBits >= 116) {
                                    if (position + 8 > length) {
                                        break isoChar;
                                    }
                                    int eightBits = readBits(position, 8, bits);
                                    if (eightBits < 232 || eightBits >= 253) {
                                        break isoChar;
                                    }
                                }
                            }
                            int charStart = state.position;
                            int value = readBits(charStart, 5, bits);
                            DecodedChar decoded;
                            if (value == 15) {
                                decoded = new DecodedChar('$', charStart + 5);
                            } else if (value >= 5 && value < 15) {
                                decoded = new DecodedChar((char) (value + 43), charStart + 5);
                            } else {
                                // Seven-bit values 64..89 become 'A'..'Z' (64 + 1 = 65) and
                                // 90..115 become 'a'..'z' (90 + 7 = 97).
                                int sevenBitValue = readBits(charStart, 7, bits);
                                if (sevenBitValue >= 64 && sevenBitValue < 90) {
                                    decoded = new DecodedChar((char) (sevenBitValue + 1), charStart + 7);
                                } else if (sevenBitValue >= 90 && sevenBitValue < 116) {
                                    decoded = new DecodedChar((char) (sevenBitValue + 7), charStart + 7);
                                } else {
                                    char symbol;
                                    // Eight-bit values 232..252 map one to one onto the
                                    // punctuation and space table below.
                                    switch (readBits(charStart, 8, bits)) {
                                        case 232:
                                            symbol = '!';
                                            break;
                                        case 233:
                                            symbol = '"';
                                            break;
                                        case 234:
                                            symbol = '%';
                                            break;
                                        case 235:
                                            symbol = '&';
                                            break;
                                        case 236:
                                            symbol = '\'';
                                            break;
                                        case 237:
                                            symbol = '(';
                                            break;
                                        case 238:
                                            symbol = ')';
                                            break;
                                        case 239:
                                            symbol = '*';
                                            break;
                                        case 240:
                                            symbol = '+';
                                            break;
                                        case 241:
                                            symbol = ',';
                                            break;
                                        case 242:
                                            symbol = '-';
                                            break;
                                        case 243:
                                            symbol = '.';
                                            break;
                                        case 244:
                                            symbol = '/';
                                            break;
                                        case 245:
                                            symbol = ':';
                                            break;
                                        case 246:
                                            symbol = ';';
                                            break;
                                        case 247:
                                            symbol = '<';
                                            break;
                                        case 248:
                                            symbol = '=';
                                            break;
                                        case 249:
                                            symbol = '>';
                                            break;
                                        case 250:
                                            symbol = '?';
                                            break;
                                        case 251:
                                            symbol = '_';
                                            break;
                                        case 252:
                                            symbol = ' ';
                                            break;
                                        default:
                                            throw DecodeException.create();
                                    }
                                    decoded = new DecodedChar(symbol, charStart + 8);
                                }
                            }
                            state.position = decoded.position;
                            char decodedValue = decoded.value;
                            // '$' marks the end of the segment
                            if (decodedValue == '$') {
                                step = new StepResult(new SegmentResult(state.position, output.toString()), true);
                                break;
                            }
                            output.append(decodedValue);
                            continue;
                        }
                    }

                    // These are the same latches as in alphanumeric mode, except that the 00100
                    // pattern switches back to alphanumeric mode.
                    int scan = state.position;
                    int latchEnd = scan + 3;
                    modeLatch:
                    {
                        if (latchEnd <= bits.length) {
                            while (true) {
                                // Three zero bits latch to numeric mode.
                                if (scan >= latchEnd) {
                                    state.position += 3;
                                    state.mode = DecodeState.Mode.NUMERIC;
                                    break modeLatch;
                                }
                                if (bits.bit(scan)) {
                                    break;
                                }
                                scan++;
                            }
                        }
                        if (hasTerminator(state.position)) {
                            int latchPosition = state.position;
                            if (latchPosition + 5 < length) {
                                state.position = latchPosition + 5;
                            } else {
                                state.position = length;
                            }
                            state.mode = DecodeState.Mode.ALPHA;
                        }
                    }
                    step = new StepResult(null, false);
                    break;
                }
            } else {
                // Numeric mode reads digit pairs through the continue below until a marker ends
                // the segment or the bits stop looking like a numeric block.
                while (true) {
                    int position = state.position;
                    int length = bits.length;
                    boolean numericBlock;
                    numericCheck:
                    {
                        // With seven or more bits left, a block is numeric unless its first four
                        // bits are all zero, which is the latch to alphanumeric mode; with fewer
                        // than seven bits left, it is numeric whenever at least four bits remain,
                        // even if they are zero.
                        if (position + 7 <= length) {
                            int i = position;
                            while (true) {
                                int prefixEnd = position + 3;
                                if (i >= prefixEnd) {
                                    numericBlock = bits.bit(prefixEnd);
                                    break numericCheck;
                                }
                                if (bits.bit(i)) {
                                    break;
                                }
                                i++;
                            }
                            numericBlock = true;
                        } else {
                            numericBlock = position + 4 <= length;
                        }
                    }

                    int size = bits.length;
                    if (numericBlock) {
                        int numericStart = state.position;
                        int numericEnd = numericStart + 7;
                        NumericResult numericResult;
                        if (numericEnd > size) {
                            // Only four bits left: a single digit or the end marker.
                            int number = readBits(numericStart, 4, bits);
                            // A zero value is the end marker in both digit slots; any other value
                            // n is digit n-1 followed by the marker, e.g. 0100 = 4 gives digit 3.
                            // Either way the position jumps to the end of the data.
                            if (number == 0) {
                                numericResult = new NumericResult(size, 10, 10);
                            } else {
                                numericResult = new NumericResult(size, number - 1, 10);
                            }
                        } else {
                            // Seven bits minus 8 hold two base-11 digits, where 10 is the end
                            // marker: e.g. 45 - 8 = 37 gives 3 and 4, which is "34", and 123 - 8 =
                            // 115 gives 10 and 5.
                            int number = readBits(numericStart, 7, bits) - 8;
                            int first = number / 11;
                            int second = number % 11;
                            numericResult = new NumericResult(numericEnd, first, second);
                        }

                        int newPosition = numericResult.position;
                        state.position = newPosition;
                        int firstDigit = numericResult.value;
                        int secondDigit = numericResult.extra;

                        // 10 stands for the end marker instead of a digit
                        if (firstDigit == 10) {
                            // A marker in the first slot ends the segment; if the second slot
                            // holds a real digit, it becomes the extra value, so in the 115
                            // example the 5 is returned for the next segment instead of being
                            // appended.
                            SegmentResult result = secondDigit == 10
                                    ? new SegmentResult(newPosition, output.toString())
                                    : new SegmentResult(newPosition, output.toString(), secondDigit);
                            step = new StepResult(result, true);
                        } else {
                            // A real first digit is always appended; a marker in the second slot
                            // ends the segment right after it, and otherwise both digits are
                            // appended and the next block is read.
                            output.append(firstDigit);
                            if (secondDigit != 10) {
                                output.append(secondDigit);
                                continue;
                            }
                            SegmentResult result = new SegmentResult(state.position, output.toString());
                            step = new StepResult(result, true);
                        }
                    } else {
                        // Not a numeric block: scan up to four bits, stopping at the end of the
                        // data, and if none is set, switch to alphanumeric mode and move the
                        // position four bits on; a set bit, or no bits at all, leaves the mode and
                        // position as they are.
                        int alphaStart = state.position;
                        if (alphaStart + 1 <= size) {
                            int i = 0;
                            while (true) {
                                if (i < 4) {
                                    int bitIndex = i + alphaStart;
                                    if (bitIndex < size) {
                                        if (bits.bit(bitIndex)) {
                                            break;
                                        }
                                        i++;
                                        continue;
                                    }
                                }
                                // Up to four zero bits latch to alphanumeric mode.
                                state.mode = DecodeState.Mode.ALPHA;
                                state.position += 4;
                                break;
                            }
                        }
                        step = new StepResult(null, false);
                    }
                    break;
                }
            }
            // The loop stops when the segment is finished or a full pass consumed nothing, which
            // is how decoding ends at the end of the data or on bits that no mode accepts.
            end = step.done;

            if (current == state.position || end) {
                break;
            }
        } while (!end);

        // step.result is null when the loop stopped for lack of progress; only a numeric end
        // marker followed by a digit carries an extra value, and it is returned together with the
        // final position.
        SegmentResult result = step.result;
        if (result != null && result.hasExtra) {
            return new SegmentResult(state.position, output.toString(), result.extra);
        } else {
            return new SegmentResult(state.position, output.toString());
        }
    }

    /**
     * Decodes segments back to back starting at current, appends each segment's non-null
     * CharMap.lookup result to carriedData, and returns the whole builder's text, including
     * anything it held before the call.
     */
    public final String decode(int current, StringBuilder carriedData) throws FormatException, DecodeException {
        String subset = null;

        while (true) {
            SegmentResult result = decodeSegment(current, subset);
            String parsed = CharMap.lookup(result.text);
            if (parsed != null) {
                carriedData.append(parsed);
            }

            // A carried digit becomes the first character of the next segment's text.
            if (result.hasExtra) {
                subset = String.valueOf(result.extra);
            } else {
                subset = null;
            }

            // The loop stops once a segment consumes no bits, for example at the end of the data.
            int next = result.position;
            if (current == next) {
                return carriedData.toString();
            }

            current = next;
        }
    }

    /**
     * Reads size bits from start as an unsigned number, first bit most significant: the bits 1,0,1
     * give 0b101 = 5. Range checks are left to the callers.
     */
    public static int readBits(int start, int size, BitSource bs) {
        var res = 0;

        for (int i = 0; i < size; i++) {
            if (bs.bit(start + i)) {
                res |= (1 << (size - i - 1));
            }
        }

        return res;
    }

    /**
     * True when the bits at position match 00100, the latch between the two character modes; the
     * pattern is cut short at the end of the data, so a remaining 00 or 001 also matches, while no
     * bits at all returns false.
     */
    public final boolean hasTerminator(int position) {
        if (position + 1 > this.bits.length) {
            return false;
        }

        for (int i = 0; i < 5; i++) {
            if (i + position >= this.bits.length) {
                break;
            }

            if (i == 2) {
                if (!bits.bit(position + 2)) {
                    return false;
                }
            } else if (bits.bit(i + position)) {
                return false;
            }
        }

        return true;
    }
}
