/*
 * Lazily turns a caller-supplied transform into a cached float matrix, and its inverse, for a
 * given target object. getMatrix runs transformBlock only while matrixDirty is set, and
 * getInverseMatrix builds on getMatrix and recomputes only while inverseDirty is set. Neither
 * getter notices changed inputs by itself, so invalidate has to be called whenever the transform's
 * inputs change. The two Matrix fields take turns as the fill target and the previous result, so
 * an unchanged transform skips the array copy.
 */
package app.player;

import android.graphics.Matrix;

import colorspace.FloatMatrix;
import colorspace.MatrixUtil;

import functions.TwoArgAction;
import media.MatrixSnapshot;
import source.Defaults;
import source.MediaSource;
import source.MediaSourceUtil;
import source.Option;

public final class MatrixCache {
    public Object transformBlock;
    public Object matrixValues;
    public Object scratchMatrix;
    public Object inverseValues;
    public Object lastMatrix;
    public boolean matrixDirty;
    public boolean inverseDirty;
    public boolean inverseValid;

    public MatrixCache() {
        this.scratchMatrix = Defaults.EMPTY;
        this.inverseDirty = true;
        Option defined = MediaSourceUtil.NONE;
        this.matrixValues = MediaSource.EMPTY;
    }

    public MatrixSnapshot build() {
        return new MatrixSnapshot(this);
    }

    public float[] getInverseMatrix(Object obj) {
        float[] fArr = (float[]) this.inverseValues;
        if (fArr == null) {
            float[] identity = FloatMatrix.identity();
            this.inverseValues = identity;
            fArr = identity;
        }
        // Inversion runs once per invalidation, and inverseValid records whether it succeeded, so
        // a singular matrix keeps returning null until the next invalidate.
        if (this.inverseDirty) {
            this.inverseValid = MatrixInverter.invert(getMatrix(obj), fArr);
            this.inverseDirty = false;
        }
        if (this.inverseValid) {
            return fArr;
        }
        return null;
    }

    public float[] getMatrix(Object obj) {
        float[] fArr = (float[]) this.matrixValues;
        if (fArr == null) {
            float[] identity = FloatMatrix.identity();
            this.matrixValues = identity;
            fArr = identity;
        }
        if (!this.matrixDirty) {
            return fArr;
        }
        Matrix matrix = (Matrix) this.lastMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.lastMatrix = matrix;
        }
        ((TwoArgAction) this.transformBlock).invoke(obj, matrix);
        Matrix matrix2 = (Matrix) this.scratchMatrix;
        // If the new matrix equals the previous result, the array already holds it and the copy is
        // skipped. Otherwise the array is refilled and the two Matrix objects swap roles: the new
        // result becomes the comparison reference and the old one becomes the next fill target.
        if (matrix2 == null || !matrix.equals(matrix2)) {
            MatrixUtil.toFloatArray(matrix, fArr);
            this.lastMatrix = matrix2;
            this.scratchMatrix = matrix;
        }
        this.matrixDirty = false;
        return fArr;
    }

    public void invalidate() {
        this.matrixDirty = true;
        this.inverseDirty = true;
    }

    /**
     * Starts dirty, so the first getMatrix call runs the block; inverseValid starts true but is
     * overwritten by the first inverse computation.
     */
    public MatrixCache(TwoArgAction transformBlock) {
        this.transformBlock = transformBlock;
        this.matrixDirty = true;
        this.inverseDirty = true;
        this.inverseValid = true;
    }

    public MatrixCache(int unused) {
    }
}
