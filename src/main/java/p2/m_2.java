package p2;

/**
 * The open bracket inline processor.
 */
public class m_2 extends h_2 {
}
