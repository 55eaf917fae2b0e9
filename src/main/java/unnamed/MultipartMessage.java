package unnamed;

/**
 * A reply body read from a multipart reply: the class has a static instantiateFrom(MediaTypeRegistry)
 * that MultipartConverterFactory calls with the parsed parts.
 */
public interface MultipartMessage<T> {
}
