/*
 * Read-only list over a fixed array of enum constants, read directly from that array. Lookups use
 * a constant's ordinal as its index instead of scanning, so they work only while the array holds
 * the constants in ordinal order.
 */
package app.util.enums;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntriesList extends kotlin.collections.AbstractList implements kotlin.enums.EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        super();
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    /**
     * An enum counts as contained only if the slot at its ordinal holds that exact constant. A
     * constant of another enum type fails the identity check, and so does one whose ordinal is
     * past the end.
     */
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum enumElement = (Enum) element;
        Intrinsics.checkNotNullParameter(enumElement, "element");
        Enum entry = null;
        int ordinal = enumElement.ordinal();
        if (ordinal >= 0) {
            Enum[] enumArr = this.entries;
            if (ordinal < enumArr.length) {
                entry = enumArr[ordinal];
            }
        }
        return entry == enumElement;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        // Bounds are checked here so that the exception message carries both the index and the
        // size.
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + length);
        }
        return enumArr[i];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumElement = (Enum) element;
        Intrinsics.checkNotNullParameter(enumElement, "element");
        Enum entry = null;
        int ordinal = enumElement.ordinal();
        if (ordinal >= 0) {
            Enum[] enumArr = this.entries;
            if (ordinal < enumArr.length) {
                entry = enumArr[ordinal];
            }
        }
        // The ordinal is returned as the index. For example, a constant with ordinal 2 held at
        // slot 2 gives 2, and a constant from another enum gives -1.
        return entry == enumElement ? ordinal : -1;
    }

    /**
     * Each constant appears at most once, so the last index equals the first and the same ordinal
     * lookup gives it.
     */
    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumElement = (Enum) element;
        Intrinsics.checkNotNullParameter(enumElement, "element");
        Enum entry = null;
        int ordinal = enumElement.ordinal();
        if (ordinal >= 0) {
            Enum[] enumArr = this.entries;
            if (ordinal < enumArr.length) {
                entry = enumArr[ordinal];
            }
        }
        return entry == enumElement ? ordinal : -1;
    }
}
