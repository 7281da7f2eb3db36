/*
 * Caches m values over the field l by degree, with index 0 holding the constant {1}, and uses them
 * to fill the tail of a data array. a(int[], int) keeps the leading values and runs them through
 * m's a and c with the cached entry for ecBytes. It then writes the second result's coefficients
 * into the last ecBytes slots.
 */
package com.huawei.hms.scankit.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Reed-Solomon 编码器
 */

public final class y {

    public final l a;
    public final List<m> b;

    public y(l field) {
        this.a = field;
        ArrayList<m> arrayList = new ArrayList<>();
        this.b = arrayList;
        arrayList.add(new m(field, new int[]{1}));
    }

    // 按需扩展并缓存各阶生成多项式
    private m a(int degree) {
        // Only missing degrees are built, each from the one before: with three cached and degree
        // 5, i runs 3, 4, 5, so the list index always equals the degree.
        if (degree >= this.b.size()) {
            List<m> list = this.b;
            m lastGenerator = list.get(list.size() - 1);
            for (int i = this.b.size(); i <= degree; ++i) {
                l field = this.a;
                lastGenerator = lastGenerator.b(new m(field, new int[]{1, field.a(i - 1 + field.d())}));
                this.b.add(lastGenerator);
            }
        }
        return this.b.get(degree);
    }

    public void a(int[] data, int ecBytes) {
        try {
            if (ecBytes != 0) {
                int dataBytes = data.length - ecBytes;
                if (dataBytes > 0) {
                    m generator = this.a(ecBytes);
                    int[] infoCoefficients = new int[dataBytes];
                    System.arraycopy(data, 0, infoCoefficients, 0, dataBytes);
                    int[] coefficients = new m(this.a, infoCoefficients).a(ecBytes, 1).c(generator)[1].a();
                    // Shorter results are zero-padded at the front: with ten values, ecBytes 4 and
                    // three coefficients, data[6] becomes 0 and the coefficients fill slots 7 to
                    // 9.
                    int numZeroCoefficients = ecBytes - coefficients.length;
                    for (int i = 0; i < numZeroCoefficients; ++i) {
                        data[dataBytes + i] = 0;
                    }
                    System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.length);
                    return;
                }
                throw new IllegalArgumentException("No data bytes provided");
            }
            throw new IllegalArgumentException("No error correction bytes");
        }
        catch (Exception exception) {
            throw exception;
        }
    }
}
