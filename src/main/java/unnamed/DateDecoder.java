/*
 * Turns an 84-bit row into a bracketed element string. decodeInformation rejects any other length,
 * then appends, in order, the item read from bit 8, a padded value from the 20 bits starting at
 * bit 48, and an optional date from the 16 bits at bit 68. appendDigit and computeChecksum
 * override the superclass hooks that shape the weight part.
 */
package unnamed;
import com.google.zxing.common.BitArray;

import com.google.zxing.NotFoundException;

/**
 * Decodes an 84-bit payload holding a compressed GTIN, a weight and an optional date.
 */
public final class DateDecoder extends AbstractNumericBarcodeWriter {

	/**
	 * Written between the parentheses in front of the date digits.
	 */
	public final String dateAi;
	public final String weightAi;

	public DateDecoder(BitArray information, String weightAi, String dateAi) {
		super(information);
		this.dateAi = dateAi;
		this.weightAi = weightAi;
	}

	@Override
	public String decodeInformation() throws NotFoundException {
		if (this.getInformation().getSize() != 84) {
			throw NotFoundException.getNotFoundInstance();
		}
		StringBuilder buffer = new StringBuilder();
		this.appendAi01(buffer, 8);
		this.appendPaddedValue(buffer, 48, 20);
		this.appendDate(buffer, 68);
		return buffer.toString();
	}

	@Override
	public void appendDigit(StringBuilder buf, int value) {
		// The weight AI and the value divided by 100000 go inside one pair of parentheses; for
		// example, 312345 gives the AI followed by 3.
		buf.append('(');
		buf.append(this.weightAi);
		buf.append(value / 100000);
		buf.append(')');
	}

	@Override
	public int computeChecksum(int value) {
		// Keeps the lowest five decimal digits; for example, 312345 gives 12345.
		return value % 100000;
	}

	public final void appendDate(StringBuilder buf, int pos) {
		int numericValue = this.getBits().decodeNumeric(pos, 16);
		// 38400 means no date is encoded
		if (numericValue == 38400) {
			return;
		}
		buf.append('(');
		buf.append(this.dateAi);
		buf.append(')');
		// The 16-bit value packs day, month and year as n = (year * 12 + month - 1) * 32 + day.
		// For example, 1000 gives day 8, then 31 gives month 8 and year 2, which is written
		// "020808".
		int day = numericValue % 32;
		numericValue /= 32;
		int month = numericValue % 12 + 1;
		numericValue /= 12;
		int year = numericValue;
		// Any part below 10 gets one leading zero, so a part under 100 is written with two digits.
		if (year / 10 == 0) {
			buf.append('0');
		}
		buf.append(year);
		if (month / 10 == 0) {
			buf.append('0');
		}
		buf.append(month);
		if (day / 10 == 0) {
			buf.append('0');
		}
		buf.append(day);
	}
}
