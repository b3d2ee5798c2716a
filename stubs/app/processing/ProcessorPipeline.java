// Stand-in for media3 AudioProcessingPipeline (library internal; compile-only).
package app.processing;

public class ProcessorPipeline {
}
