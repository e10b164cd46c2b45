/*
 * Contract pairing open and close characters and a priority with compare and swap operations.
 */
package unnamed;

public interface Comparator2 {
    void swap(Item first, Item second, int index);

    char getOpenChar();

    int getPriority();

    int compare(Element first, Element second);

    char getCloseChar();
}
