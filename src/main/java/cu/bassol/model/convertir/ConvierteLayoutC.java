/*
 * Mutable holder for six integer layout settings: C5, C6T, C6O, C7, C11 and C12. Each is read and
 * written only through a plain getter and setter. Values start at zero until set. Nothing here
 * checks ranges or relates one value to another, so any meaning or limit is applied by the code
 * that fills it.
 */
package cu.bassol.model.convertir;

public class ConvierteLayoutC {

    private int layoutC5;
    private int layoutC6T;
    private int layoutC6O;
    private int layoutC7;
    private int layoutC11;
    private int layoutC12;

    public int getLayoutC11() {
        return layoutC11;
    }

    public void setLayoutC11(int layoutC11) {
        this.layoutC11 = layoutC11;
    }

    public int getLayoutC12() {
        return layoutC12;
    }

    public void setLayoutC12(int layoutC12) {
        this.layoutC12 = layoutC12;
    }

    public int getLayoutC5() {
        return layoutC5;
    }

    public void setLayoutC5(int layoutC5) {
        this.layoutC5 = layoutC5;
    }

    public int getLayoutC6T() {
        return layoutC6T;
    }

    public void setLayoutC6T(int layoutC6T) {
        this.layoutC6T = layoutC6T;
    }

    public int getLayoutC6O() {
        return layoutC6O;
    }

    public void setLayoutC6O(int layoutC6O) {
        this.layoutC6O = layoutC6O;
    }

    public int getLayoutC7() {
        return layoutC7;
    }

    public void setLayoutC7(int layoutC7) {
        this.layoutC7 = layoutC7;
    }
}
