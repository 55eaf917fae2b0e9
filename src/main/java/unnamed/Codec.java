/*
 * Contract that encodes a request Payload and decodes a CodecInput response into CodecOutput.
 */
package unnamed;

public interface Codec {

    Payload encode(Payload request);

    CodecOutput decode(CodecInput response);
}
