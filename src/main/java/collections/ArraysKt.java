package collections;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.internal.Symbol;

import util.StreamUrlBuilder;

import common.ResultUtils;

public abstract class ArraysKt extends base.ArraysBase {
    public static int indexOf(Object[] objArr, Object obj) {
        if (obj == null) {
            int length = objArr.length;
            for (int i = 0; i < length; i++) {
                if (objArr[i] == null) {
                    return i;
                }
            }
            return -1;
        }
        int length2 = objArr.length;
        for (int i2 = 0; i2 < length2; i2++) {
            if (obj.equals(objArr[i2])) {
                return i2;
            }
        }
        return -1;
    }

    public static String formatCall(String str, Object[] objArr) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        int i = 0;
        for (Object obj : objArr) {
            i++;
            if (i > 1) {
                sb.append(", ");
            }
            ResultUtils.appendElement(sb, obj, null);
        }
        sb.append(")");
        String result = sb.toString();
        return result;
    }

    public static int max(int[] iArr) {
        int i = 1;
        if (iArr.length == 0) {
            errors.Failures.throwEmpty();
            return 0;
        }
        int i2 = iArr[0];
        int lastIndex = iArr.length - 1;
        if (1 <= lastIndex) {
            while (true) {
                int i3 = iArr[i];
                if (i2 < i3) {
                    i2 = i3;
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return i2;
    }

    public static char single(char[] cArr) {
        int length = cArr.length;
        if (length == 0) {
            errors.Failures.throwNoSuchElement("Array is empty.");
            return '\u0000';
        } else if (length == 1) {
            return cArr[0];
        } else {
            com.google.android.exoplayer2.extractor.mp3.a_2.g("Array has more than one element.");
            return '\u0000';
        }
    }

    public static List slice(Object[] objArr, ranges.IndexRange indices) {
        if (indices.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        int i = indices.first;
        Object[] copyOfRange = copyOfRange(objArr, i, indices.last + 1);
        List asList = Arrays.asList(copyOfRange);
        return asList;
    }

    public static void copyIntsRange(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        System.arraycopy(iArr, i2, iArr2, i, i3 - i2);
    }

    public static void copyCharsRange(char[] cArr, char[] cArr2, int i, int i2, int i3) {
        System.arraycopy(cArr, i2, cArr2, i, i3 - i2);
    }

    public static void copyFloatsRange(float[] fArr, float[] fArr2, int i, int i2, int i3) {
        System.arraycopy(fArr, i2, fArr2, i, i3 - i2);
    }

    public static void copyLongsRange(long[] jArr, long[] jArr2, int i, int i2, int i3) {
        System.arraycopy(jArr, i2, jArr2, i, i3 - i2);
    }

    public static void copyObjectsRange(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    // The last argument is a bit mask telling which arguments fall back to their defaults.
    public static void copyObjectsRange$default(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        int start;
        int end;
        if ((i3 & 4) != 0) {
            start = 0;
        } else {
            start = i;
        }
        if ((i3 & 8) != 0) {
            end = objArr.length;
        } else {
            end = i2;
        }
        copyObjectsRange(objArr, objArr2, 0, start, end);
    }

    public static void copyIntRange$default(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        int offset;
        int end;
        if ((i3 & 2) != 0) {
            offset = 0;
        } else {
            offset = i;
        }
        if ((i3 & 8) != 0) {
            end = iArr.length;
        } else {
            end = i2;
        }
        copyIntsRange(offset, 0, end, iArr, iArr2);
    }

    public static void fillWithSymbol(Object[] objArr, Symbol symbol) {
        fillObjectsRange(objArr, 0, objArr.length, symbol);
    }

    public static Object first(Object[] objArr) {
        if (objArr.length != 0) {
            return objArr[0];
        }
        errors.Failures.throwNoSuchElement("Array is empty.");
        return null;
    }

    public static ranges.IndexRange getIndices(int[] iArr) {
        return new ranges.IndexRange(0, iArr.length - 1, 1);
    }

    public static int getLastIndex(long[] jArr) {
        return jArr.length - 1;
    }

    public static void addAllTo(Object[] objArr, AbstractSet collection) {
        for (Object obj : objArr) {
            collection.add(obj);
        }
    }

    public static List asListFromArray(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length != 1) {
            return new ArrayList(new ArrayCollection(objArr, false));
        }
        return ResultUtils.singletonList(objArr[0]);
    }

    public static Set toSetFromArray(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return DragEndHandler.INSTANCE;
        }
        if (length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(Maps.capacityFor(objArr.length));
            addAllTo(objArr, linkedHashSet);
            return linkedHashSet;
        }
        return android.support.v4.media.session.b_2.T(objArr[0]);
    }

    public static boolean contains(Object[] objArr, Object obj) {
        if (indexOf(objArr, obj) >= 0) {
            return true;
        }
        return false;
    }

    public static void copyBytesRange(byte[] bArr, int i, int i2, byte[] bArr2, int i3) {
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
    }

    public static void copyLongs$default(long[] jArr, long[] jArr2, int i) {
        copyLongsRange(jArr, jArr2, i, 0, jArr.length);
    }

    public static Object[] copyOfRange(Object[] objArr, int i, int i2) {
        base.ArraysBase.checkEndIndex(i2, objArr.length);
        Object[] copyOfRange = Arrays.copyOfRange(objArr, i, i2);
        return copyOfRange;
    }

    public static List takeLast(int i, Object[] objArr) {
        if (i >= 0) {
            int i2 = objArr.length - i;
            if (i2 < 0) {
                i2 = 0;
            }
            if (i2 >= 0) {
                EmptyList emptyList = EmptyList.INSTANCE;
                if (i2 != 0) {
                    int length = objArr.length;
                    if (i2 >= length) {
                        return asListFromArray(objArr);
                    }
                    if (i2 != 1) {
                        ArrayList arrayList = new ArrayList(i2);
                        for (int i3 = length - i2; i3 < length; i3++) {
                            arrayList.add(objArr[i3]);
                        }
                        return arrayList;
                    }
                    return ResultUtils.singletonList(objArr[length - 1]);
                }
                return emptyList;
            }
            com.google.android.exoplayer2.extractor.mp3.a_2.d(StreamUrlBuilder.format(i2, "Requested element count ", " is less than zero."));
            return null;
        }
        com.google.android.exoplayer2.extractor.mp3.a_2.d(StreamUrlBuilder.format(i, "Requested element count ", " is less than zero."));
        return null;
    }

    public static void fillObjectsRange(Object[] objArr, int i, int i2, Object obj) {
        Arrays.fill(objArr, i, i2, obj);
    }

    public static void fillInts$default(int i, int i2, int i3, int[] iArr) {
        int end;
        if ((i3 & 4) != 0) {
            end = iArr.length;
        } else {
            end = i2;
        }
        Arrays.fill(iArr, 0, end, i);
    }

    public static void fillLongs(long[] jArr, long value) {
        Arrays.fill(jArr, 0, jArr.length, value);
    }

    public static void copyFloatPrefix$default(float[] fArr, float[] fArr2, int i) {
        copyFloatsRange(fArr, fArr2, 0, 0, (i & 8) != 0 ? fArr.length : 6);
    }

    public static int getLastIndex(Object[] objArr) {
        return objArr.length - 1;
    }
}
