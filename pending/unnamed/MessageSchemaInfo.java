/*
 * Keeps the given instance, the structure string and the object array, and decodes flags from the
 * first chars of the structure string as a variable-length number.
 */
package unnamed;

public final class MessageSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final Object[] objects;
    public final int flags;
    public final String structure;

    public MessageSchemaInfo(GeneratedProtoMessage defaultInstance, String structure, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.structure = structure;
        this.objects = objects;
        char tempChar = structure.charAt(0);
        // A first char below 55296 is the whole value.
        if (tempChar < 55296) {
            this.flags = tempChar;
        } else {
            // Each char of 55296 or more adds its low 13 bits and the decoding goes on; the first
            // char below 55296 ends the value, shifted into place. For example, chars 57349 and
            // then 3 give 5 | (3 << 13) = 24581.
            int resultChar = tempChar & 8191;
            int i = 1;
            int shiftingBits = 13;
            while (true) {
                int index = i + 1;
                tempChar = structure.charAt(i);
                if (tempChar < 55296) {
                    this.flags = resultChar | (tempChar << shiftingBits);
                    return;
                } else {
                    resultChar |= (tempChar & 8191) << shiftingBits;
                    shiftingBits += 13;
                    i = index;
                }
            }
        }
    }

}
