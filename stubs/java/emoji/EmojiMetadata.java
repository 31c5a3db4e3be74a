// Stand-in for AndroidX emoji2's flatbuffer MetadataList (its table fields are not public): the
// buffer and the positions of the root table and its vtable.
package emoji;

public final class EmojiMetadata {
    public java.nio.Buffer buffer;
    public int tablePosition;
    public int vtableStart;
    public int vtableSize;
}
