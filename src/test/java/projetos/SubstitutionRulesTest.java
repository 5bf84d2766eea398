/*
 * Drives ProjetoSO without a window: after ResetPageTable, SubstitutionAlgorithm(page, 0) reads
 * and (page, 1) writes a page numbered from 0. Going by the asserts, RAMPages[f][2] is frame f's
 * page, DiskPages[p] holds frame, V and R at indexes 1, 2 and 4, and PageQueue lists frame
 * indexes.
 */
package projetos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The rules of the simulation, through the methods the click handlers call.
public class SubstitutionRulesTest {

    ProjetoSO sim;

    @BeforeEach
    void newSimulation() {
        sim = new ProjetoSO();
        sim.ResetPageTable();
    }

    void read(int... pages) {
        for(int page : pages) {
            sim.SubstitutionAlgorithm(page, 0);
        }
    }

    @Test
    void nruEvictsModifiedUnreferencedBeforeReferenced() {
        read(0, 1, 2, 3, 4);
        sim.SubstitutionAlgorithm(1, 1);
        read(0, 0, 0, 0, 0);
        // The 12th access clears R, then pages 0, 2, 3 and 4 get it back: page 1 alone is class 1.
        read(0, 2, 3, 4, 5);
        // DiskPages[5][1] reads 2 for frame index 1.
        assertEquals(5, sim.RAMPages[1][2]);
        assertEquals(0, sim.DiskPages[1][2]);
        assertEquals(2, sim.DiskPages[5][1]);
    }

    @Test
    void fifoEvictsTheOldestLoadedFrameEvenWhenUsed() {
        sim.SubstitutionMode[0] = 1;
        // Re-reading page 0 does not move frame 0, so page 5 still replaces it.
        read(0, 1, 2, 3, 4, 0, 5);
        assertEquals(5, sim.RAMPages[0][2]);
        assertEquals(List.of(1, 2, 3, 4, 0), sim.PageQueue);
    }

    @Test
    void secondChanceMovesReferencedPagesToTheTail() {
        sim.SubstitutionMode[0] = 2;
        // Page 5 clears every R in one lap; the re-read page 1 then moves frame 1 to the tail, so
        // page 6 takes frame 2.
        read(0, 1, 2, 3, 4, 5, 1, 6);
        assertEquals(5, sim.RAMPages[0][2]);
        assertEquals(6, sim.RAMPages[2][2]);
        assertEquals(0, sim.DiskPages[1][4]);
        assertEquals(List.of(3, 4, 0, 1, 2), sim.PageQueue);
    }

    @Test
    void clockClearsReferencedFramesAndStepsPastTheVictim() {
        sim.SubstitutionMode[0] = 3;
        read(0, 1, 2, 3, 4, 5);
        assertEquals(5, sim.RAMPages[0][2]);
        assertEquals(1, sim.PonteiroDoRelogio);
        // Frame 1's R is set again, so it is cleared and the pointer moves on to frame 2.
        read(1, 6);
        assertEquals(6, sim.RAMPages[2][2]);
        assertEquals(0, sim.DiskPages[1][4]);
        assertEquals(3, sim.PonteiroDoRelogio);
    }

    @Test
    void rBitsClearOnTheFirstTwelfthAndTwentyThirdAccess() {
        read(0);
        read(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(1, sim.DiskPages[0][4]);
        read(1);
        assertEquals(0, sim.DiskPages[0][4]);
        read(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Page 1's R is set after access 23 clears the bits.
        read(1);
        assertEquals(0, sim.DiskPages[0][4]);
        assertEquals(1, sim.DiskPages[1][4]);
    }
}
