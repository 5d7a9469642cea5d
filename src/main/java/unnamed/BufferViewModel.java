package unnamed;

/** The view model that ResettableBuffer.DEFAULT makes: a ResettableBuffer under this name. */
public final class BufferViewModel extends ResettableBuffer {
}
