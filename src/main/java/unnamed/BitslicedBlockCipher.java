/*
 * Applies a fixed, straight-line sequence of bitwise AND, OR, XOR and AND-NOT steps to the fields
 * of one shared object, rewriting that object in place. The wrapper receives the object when it is
 * built and keeps it, and processBlock is its only behaviour. Some fields are read before they are
 * written, so they carry values from earlier calls or from outside setup. Many fields act as
 * scratch slots that are overwritten several times, and others have new results XORed into their
 * old contents. There is no shift, rotate or arithmetic, so each bit position of every field
 * depends only on that same bit position of the inputs.
 */
package unnamed;

import com.google.android.gms.internal.f;

/**
 * Holds nothing besides the reference to the shared object. processBlock leaves its array
 * arguments untouched, so its results can only be seen through the fields of core.
 */
public final class BitslicedBlockCipher implements BlockCipher {

    /**
     * The fields of this object are both the inputs and the outputs of processBlock. The reference
     * is final, but the fields behind it change on every call, and any other holder of the same
     * object sees those changes.
     */
    final f core;

    /**
     * Stores the caller's reference directly rather than a copy, so the caller and this instance
     * go on sharing one object.
     */
    private BitslicedBlockCipher(f core) {
        this.core = core;
    }

    /**
     * Delegates to the private constructor. The byte parameter is never read, so every value
     * yields an instance that behaves the same way.
     */
    public BitslicedBlockCipher(f core, byte unused) {
        this(core);
    }

    /**
     * Runs one step of bitwise mixing over the state words held in {@link #core}.
     * The passed buffers are not read or written here.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // A single local alias for the shared object. Every statement below reads and writes the
        // same fields, so each step sees the values left by all the steps above it. Reordering
        // statements would change the result.
        final f c = this.core;
        // D, T and ab are read throughout the method but never assigned in it, so they act as
        // fixed inputs for the call. bT is read on the next line before this method assigns it, so
        // its previous value carries over.
        c.bo = c.D & ~c.T;
        c.bT = c.bo ^ c.bT;
        // The value just stored in bo has already been folded into bT, so bo can now be reused to
        // hold (ab | T) ^ aZ.
        c.bo = c.ab | c.T;
        c.bo = c.aZ ^ c.bo;
        c.aK = c.T ^ c.D;
        c.bL = c.aK ^ c.ab;
        c.az = c.aK & ~c.ab;
        // bJ = T & D. The next two lines reduce to bJ & ab. With bJ=1 and ab=1, bJ & ~ab is 0 and
        // 1 ^ 0 = 1. With ab=0 the result is 1 ^ 1 = 0.
        c.bJ = c.T & c.D;
        c.bK = c.bJ & ~c.ab;
        c.bK = c.bJ ^ c.bK;
        // cd and bi both receive ab | bJ. cd is then mixed with aZ, while bi keeps the plain OR
        // until L has been updated further down.
        c.cd = c.ab | c.bJ;
        c.cd = c.aZ ^ c.cd;
        c.bi = c.ab | c.bJ;
        // Because bJ is T & D, D & ~bJ equals D & ~T, the value bo held at the start of the
        // method. ba keeps it for use after bo has been overwritten.
        c.ba = c.D & ~c.bJ;
        c.ap = c.ab | c.ba;
        c.ap = c.aZ ^ c.ap;
        c.ci = c.bJ & ~c.ab;
        c.ci = c.T ^ c.ci;
        c.bz = c.bJ & ~c.ab;
        c.bz = c.D ^ c.bz;
        // aE and au here, and bn and ah later, fold their own previous contents into the new
        // value. These fields therefore carry state from the previous call and are not pure
        // scratch.
        c.aE = c.aE & ~c.I;
        c.aE = c.aV ^ c.aE;
        c.au = c.I | c.au;
        c.au = c.aW ^ c.au;
        c.au = c.Y & ~c.au;
        c.au = c.aE ^ c.au;
        // h has a freshly mixed value XORed into its old contents. h is read again later in this
        // call, so those later steps see the updated h.
        c.h = c.au ^ c.h;
        c.au = c.A & c.I;
        c.au = c.c ^ c.au;
        c.bD = c.au ^ c.bD;
        c.av = c.bD ^ c.av;
        c.aH = c.av ^ c.aH;
        // z is updated here and used as an input on the very next line. Every later reference to z
        // in this call sees the new value.
        c.z = c.aH ^ c.z;
        c.aH = c.r & ~c.z;
        // The two-step form below leaves bD = z & ~r. For z=1, r=0, z | r is 1 and r ^ 1 is 1. For
        // z=1, r=1 the result is 1 ^ 1 = 0.
        c.av = c.z | c.r;
        c.bD = c.z | c.r;
        c.bD = c.r ^ c.bD;
        c.bD = c.H & ~c.bD;
        c.bD = c.bD & ~c.j;
        c.bc = c.z | c.bc;
        c.bn = c.bn & ~c.I;
        c.bn = c.bZ ^ c.bn;
        c.bC = c.bn ^ c.bC;
        c.af = c.bC ^ c.af;
        // bC is overwritten with af & P only after its previous value has been XORed into af, so
        // af still carries the earlier bC.
        c.bC = c.af & c.P;
        c.bR = c.bC ^ c.bR;
        c.bR = c.bR | c.d;
        c.bR = c.af ^ c.bR;
        c.bn = c.H & c.bC;
        c.bn = c.bC ^ c.bn;
        c.aY = c.bn ^ c.aY;
        c.aY = c.z | c.aY;
        // bn is reused as P & ~bC. Its earlier value has already been consumed by aY on the
        // preceding lines.
        c.bn = c.P & ~c.bC;
        c.bZ = c.H & ~c.bn;
        c.au = c.H & ~c.bn;
        c.au = c.d & ~c.au;
        c.aE = c.bn ^ c.H;
        c.aW = c.P & ~c.af;
        c.aW = c.H & c.aW;
        c.aV = c.d & ~c.aW;
        c.bp = c.af ^ c.bp;
        c.aw = c.bp | c.d;
        c.aw = c.z | c.aw;
        c.aw = c.bp ^ c.aw;
        c.aw = c.X | c.aw;
        c.bp = c.H & c.af;
        c.ae = c.bp & ~c.d;
        c.bu = c.af & ~c.P;
        c.bY = c.bu ^ c.bY;
        c.bu = c.d & c.bY;
        c.bu = c.z | c.bu;
        c.bI = c.af | c.P;
        c.ao = c.bI ^ c.ao;
        c.au = c.ao ^ c.au;
        c.aY = c.au ^ c.aY;
        c.aV = c.bI ^ c.aV;
        c.aV = c.aV & ~c.z;
        c.au = c.d & ~c.af;
        c.ao = c.af ^ c.P;
        c.aD = c.H & c.ao;
        c.aD = c.bn ^ c.aD;
        c.aD = c.d & ~c.aD;
        c.aD = c.bp ^ c.aD;
        c.aD = c.aD & ~c.z;
        c.aD = c.ae ^ c.aD;
        c.aD = c.X | c.aD;
        c.aD = c.aY ^ c.aD;
        // bb receives the result of the long aD chain. aD is not read again in this call after
        // this point.
        c.bb = c.aD ^ c.bb;
        c.bN = c.ao ^ c.bN;
        c.bN = c.bN ^ c.d;
        c.bZ = c.ao ^ c.bZ;
        c.bZ = c.bZ & ~c.d;
        c.bZ = c.aE ^ c.bZ;
        c.bc = c.bZ ^ c.bc;
        c.bZ = c.d & c.ao;
        c.bZ = c.aE ^ c.bZ;
        c.aV = c.bZ ^ c.aV;
        c.bZ = c.H & c.ao;
        c.bZ = c.bC ^ c.bZ;
        c.bZ = c.bZ | c.d;
        c.bZ = c.bY ^ c.bZ;
        c.bu = c.bZ ^ c.bu;
        c.bu = c.bu & ~c.X;
        c.bu = c.bc ^ c.bu;
        // a is updated by XOR here, and its new value is read further down by ak, bg, cb and
        // others. It must therefore be updated before those steps.
        c.a = c.bu ^ c.a;
        c.bu = c.H & ~c.ao;
        c.bu = c.bI ^ c.bu;
        c.bu = c.bu | c.d;
        c.bu = c.aW ^ c.bu;
        c.bu = c.bu & ~c.z;
        c.bu = c.bN ^ c.bu;
        c.aw = c.bu ^ c.aw;
        c.o = c.aw ^ c.o;
        c.bO = c.ao ^ c.bO;
        c.au = c.bO ^ c.au;
        c.au = c.z | c.au;
        c.au = c.bR ^ c.au;
        c.au = c.au | c.X;
        c.au = c.aV ^ c.au;
        // K is updated here and read immediately through g | K. It also masks many of the values
        // built in the later groups.
        c.K = c.au ^ c.K;
        c.au = c.g | c.K;
        c.ah = c.bA | c.ah;
        c.ah = c.s ^ c.ah;
        // W is updated from ah and then masks the next several updates (as, bU, bB, aP). Each of
        // those also folds in its own previous value, for example as = as & W.
        c.W = c.ah ^ c.W;
        c.as = c.as & c.W;
        c.as = c.bt ^ c.as;
        c.bU = c.W & ~c.bU;
        c.bU = c.bs ^ c.bU;
        c.bU = c.bU & ~c.aI;
        c.bB = c.W & ~c.bB;
        c.bB = c.bX ^ c.bB;
        c.aP = c.W & ~c.aP;
        c.aP = c.bk ^ c.aP;
        c.aP = c.aI | c.aP;
        c.aP = c.as ^ c.aP;
        c.L = c.aP ^ c.L;
        c.aP = c.L | c.aZ;
        c.aP = c.cb ^ c.aP;
        c.aP = c.h & ~c.aP;
        c.bL = c.bL ^ c.L;
        c.cb = c.L & ~c.bQ;
        c.cb = c.bK ^ c.cb;
        c.as = c.cb & c.h;
        c.as = c.cb ^ c.as;
        c.as = c.aj & ~c.as;
        c.bi = c.L | c.bi;
        c.bi = c.az ^ c.bi;
        c.bi = c.h & c.bi;
        c.cd = c.cd & ~c.L;
        c.cd = c.aL ^ c.cd;
        c.cd = c.h & ~c.cd;
        c.bo = c.L & ~c.bo;
        c.bo = c.bQ ^ c.bo;
        c.cd = c.bo ^ c.cd;
        c.cc = c.cc & ~c.L;
        c.cc = c.ab ^ c.cc;
        c.aP = c.cc ^ c.aP;
        c.aP = c.aj & c.aP;
        c.bK = c.bK & ~c.L;
        c.bK = c.bJ ^ c.bK;
        c.bK = c.h & ~c.bK;
        c.bK = c.bL ^ c.bK;
        c.aP = c.bK ^ c.aP;
        c.c = c.aP ^ c.c;
        // aP, bK and cc all start as bF | c. The pair ending at bo reduces to c & ~bF. With c=1
        // and bF=0, c | bF = 1 and 0 ^ 1 = 1. With bF=1 the result is 1 ^ 1 = 0.
        c.aP = c.bF | c.c;
        c.bK = c.bF | c.c;
        c.bL = c.bF & ~c.c;
        c.cc = c.bF | c.c;
        c.bo = c.c | c.bF;
        c.bo = c.bF ^ c.bo;
        c.aZ = c.L | c.aZ;
        c.aZ = c.bT ^ c.aZ;
        c.ap = c.L | c.ap;
        c.ap = c.bQ ^ c.ap;
        c.bi = c.ap ^ c.bi;
        c.ap = c.v & ~c.L;
        c.bQ = c.bQ & ~c.L;
        c.bQ = c.ci ^ c.bQ;
        // ci is set to L | f and is narrowed to L & ~f only after bT and aL have read the wider
        // value. The order of these three statements matters.
        c.ci = c.L | c.f;
        c.bT = c.v & c.ci;
        c.aL = c.v & c.ci;
        c.ci = c.ci & ~c.f;
        c.bT = c.ci ^ c.bT;
        c.bT = c.D & ~c.bT;
        c.ci = c.v & ~c.L;
        c.cb = c.v & c.L;
        c.bk = c.f & ~c.L;
        c.aL = c.bk ^ c.aL;
        c.aX = c.aL ^ c.aX;
        c.aX = c.aG & c.aX;
        c.bk = c.v & c.bk;
        c.bk = c.f ^ c.bk;
        c.aL = c.L & c.f;
        c.cb = c.aL ^ c.cb;
        c.cb = c.D & ~c.cb;
        c.cb = c.bk ^ c.cb;
        c.bX = c.v & c.aL;
        c.bX = c.D & ~c.bX;
        c.bX = c.bq ^ c.bX;
        c.aX = c.bX ^ c.aX;
        // bX must read aX before the next line narrows aX to br & aX. Swapping the two lines would
        // change bX.
        c.bX = c.aX | c.br;
        c.aX = c.br & c.aX;
        c.bq = c.v & ~c.aL;
        c.bq = c.D & ~c.bq;
        c.bs = c.v & ~c.aL;
        c.bs = c.L ^ c.bs;
        c.aS = c.bs ^ c.aS;
        c.aS = c.aG & ~c.aS;
        c.ci = c.aL ^ c.ci;
        c.bs = c.D & c.ci;
        c.bs = c.bk ^ c.bs;
        c.bs = c.aG & ~c.bs;
        c.ci = c.D & c.ci;
        c.aL = c.f & ~c.aL;
        c.ap = c.aL ^ c.ap;
        c.ci = c.ap ^ c.ci;
        c.ci = c.aG & ~c.ci;
        c.ci = c.cb ^ c.ci;
        c.aL = c.v & ~c.aL;
        c.aL = c.L ^ c.aL;
        c.bT = c.aL ^ c.bT;
        c.aS = c.bT ^ c.aS;
        c.bT = c.aS | c.br;
        c.bT = c.ci ^ c.bT;
        c.bT = c.bT ^ c.W;
        c.cc = c.bT & ~c.cc;
        c.aS = c.br & c.aS;
        c.aS = c.ci ^ c.aS;
        c.I = c.aS ^ c.I;
        c.aS = c.bo & ~c.I;
        c.bq = c.aL ^ c.bq;
        c.bs = c.bq ^ c.bs;
        c.aX = c.bs ^ c.aX;
        c.aa = c.aX ^ c.aa;
        c.bX = c.bs ^ c.bX;
        c.ak = c.bX ^ c.ak;
        c.bX = c.ak & ~c.a;
        c.bX = c.a ^ c.bX;
        c.bs = c.ak & c.a;
        // aK still holds T ^ D from the opening group. It is combined with L only now that L has
        // been updated.
        c.aK = c.L | c.aK;
        c.aK = c.bz ^ c.aK;
        c.aK = c.h & ~c.aK;
        c.aK = c.bQ ^ c.aK;
        c.as = c.aK ^ c.as;
        c.w = c.as ^ c.w;
        c.aU = c.L | c.aU;
        c.aU = c.az ^ c.aU;
        c.aU = c.h & ~c.aU;
        c.aU = c.ba ^ c.aU;
        c.aU = c.aj & ~c.aU;
        c.aU = c.bi ^ c.aU;
        c.e = c.aU ^ c.e;
        // After the following lines, bQ = e ^ u, bz = e | u and aX = e & ~u, because (e | u) & ~u
        // clears every bit set in u. For e=1, u=1 that bit becomes 0, and for e=1, u=0 it stays 1.
        c.aU = c.e & c.u;
        c.bi = c.u & ~c.aU;
        c.ba = c.e & ~c.u;
        c.az = c.ba & ~c.K;
        c.as = c.u & ~c.e;
        c.aK = c.K & c.as;
        c.bQ = c.e ^ c.u;
        c.bz = c.u | c.e;
        c.aX = c.bz & ~c.u;
        c.bJ = c.L | c.bJ;
        c.bJ = c.bj ^ c.bJ;
        c.bJ = c.bJ & c.h;
        c.bJ = c.aZ ^ c.bJ;
        c.bJ = c.bJ & c.aj;
        c.bJ = c.cd ^ c.bJ;
        c.q = c.bJ ^ c.q;
        c.bd = c.W & ~c.bd;
        c.bd = c.n ^ c.bd;
        c.bd = c.aI | c.bd;
        c.bh = c.W & c.bh;
        c.bh = c.bg ^ c.bh;
        c.bU = c.bh ^ c.bU;
        c.p = c.bU ^ c.p;
        // From here bU, bh, bV and bg are reassigned as temporaries over p, N, aj and F, each
        // after its previous value has been read.
        c.bU = c.p ^ c.N;
        c.bh = c.bU & c.F;
        c.bh = c.bV ^ c.bh;
        c.at = c.bh ^ c.at;
        c.bh = c.p & ~c.aj;
        c.bV = c.aj | c.bh;
        c.bV = c.bV & ~c.N;
        // The pair reduces to bg = bh & N. When N=1, bh & ~N is 0 and bh ^ 0 = bh. When N=0 the
        // XOR cancels to 0.
        c.bg = c.bh & ~c.N;
        c.bg = c.bh ^ c.bg;
        c.bg = c.bg & c.F;
        c.n = c.bh ^ c.N;
        c.n = c.F & c.n;
        c.bh = c.N | c.bh;
        c.bJ = c.p ^ c.aj;
        c.bG = c.bJ ^ c.bG;
        c.cd = c.p & ~c.N;
        c.aq = c.cd ^ c.aq;
        c.aq = c.aq & ~c.x;
        c.cd = c.p & ~c.N;
        c.cd = c.bJ ^ c.cd;
        c.cd = c.cd & c.F;
        c.cd = c.bV ^ c.cd;
        c.cd = c.x | c.cd;
        c.bV = c.p | c.aj;
        c.aZ = c.F & ~c.bV;
        c.aZ = c.bU ^ c.aZ;
        c.aB = c.aZ ^ c.aB;
        c.bV = c.N | c.bV;
        c.bV = c.p ^ c.bV;
        c.aZ = c.aj & ~c.p;
        c.bU = c.aj & ~c.aZ;
        c.bU = c.N | c.bU;
        c.bU = c.aZ ^ c.bU;
        c.bU = c.F & c.bU;
        c.bU = c.bJ ^ c.bU;
        c.ce = c.bU ^ c.ce;
        c.ay = c.aZ ^ c.ay;
        c.ay = c.ay & ~c.x;
        c.ay = c.bg ^ c.ay;
        c.ay = c.h & ~c.ay;
        c.ay = c.aB ^ c.ay;
        // G is updated from the ay chain, and ay is immediately reused to hold G & ~q.
        c.G = c.ay ^ c.G;
        c.ay = c.G & ~c.q;
        c.aB = c.G & ~c.ay;
        c.bg = c.a | c.G;
        c.bU = c.G & c.q;
        c.bJ = c.bU & c.a;
        c.bj = c.q | c.G;
        c.bq = c.q & ~c.G;
        c.aL = c.bq | c.G;
        c.ci = c.q ^ c.G;
        c.cb = c.a | c.ci;
        c.aZ = c.N | c.aZ;
        c.n = c.aZ ^ c.n;
        c.bM = c.n ^ c.bM;
        c.bM = c.h & c.bM;
        c.bM = c.ce ^ c.bM;
        c.Y = c.bM ^ c.Y;
        c.bM = c.p & c.aj;
        c.bh = c.bM ^ c.bh;
        c.bh = c.F | c.bh;
        c.bh = c.by ^ c.bh;
        c.aQ = c.bh ^ c.aQ;
        c.aQ = c.aQ & c.h;
        c.aQ = c.at ^ c.aQ;
        // C is updated here and combined with g and K in the lines that follow.
        c.C = c.aQ ^ c.C;
        c.aQ = c.C | c.g;
        c.aQ = c.K & ~c.aQ;
        c.at = c.C | c.K;
        c.bh = c.C | c.g;
        c.by = c.g & ~c.C;
        c.ce = c.by & ~c.K;
        c.by = c.by & ~c.K;
        c.n = c.g & ~c.C;
        c.bM = c.bM & ~c.N;
        c.aZ = c.bM & c.F;
        c.aZ = c.bG ^ c.aZ;
        c.aq = c.aZ ^ c.aq;
        c.aq = c.h & ~c.aq;
        c.bM = c.F & ~c.bM;
        c.bM = c.bV ^ c.bM;
        c.cd = c.bM ^ c.cd;
        c.aq = c.cd ^ c.aq;
        c.ac = c.aq ^ c.ac;
        c.aq = c.ac & ~c.a;
        c.bl = c.W & ~c.bl;
        c.bl = c.aR ^ c.bl;
        c.bd = c.bl ^ c.bd;
        // t is updated by XOR and then read throughout the following block together with d, l, J,
        // aN and bm.
        c.t = c.bd ^ c.t;
        c.bd = c.d & ~c.t;
        c.bd = c.bE ^ c.bd;
        c.bd = c.bd & ~c.l;
        c.cg = c.t | c.cg;
        c.cg = c.aN ^ c.cg;
        c.cg = c.cg ^ c.l;
        c.bl = c.aO & ~c.t;
        c.bl = c.bm ^ c.bl;
        c.aR = c.t | c.aN;
        c.aR = c.d ^ c.aR;
        c.be = c.aR ^ c.be;
        c.aR = c.J & ~c.t;
        c.aR = c.aO ^ c.aR;
        c.aR = c.aR & c.l;
        c.cd = c.t | c.J;
        c.cd = c.aN ^ c.cd;
        c.cd = c.l | c.cd;
        c.bM = c.t | c.J;
        c.bV = c.bm ^ c.t;
        c.bV = c.l & ~c.bV;
        c.bV = c.bM ^ c.bV;
        c.bV = c.af | c.bV;
        c.bM = c.d & ~c.t;
        c.bM = c.l | c.bM;
        c.aZ = c.bE & ~c.t;
        c.aZ = c.bE ^ c.aZ;
        c.bw = c.aZ ^ c.bw;
        c.bw = c.af | c.bw;
        c.bd = c.aZ ^ c.bd;
        c.bd = c.af | c.bd;
        c.aR = c.aZ ^ c.aR;
        c.aR = c.aR & ~c.af;
        c.aR = c.t ^ c.aR;
        c.aR = c.B & ~c.aR;
        c.cf = c.aZ ^ c.cf;
        c.aZ = c.l | c.t;
        c.bV = c.aZ ^ c.bV;
        c.bV = c.B & ~c.bV;
        c.aZ = c.bm & ~c.t;
        c.aZ = c.J ^ c.aZ;
        c.aZ = c.aZ & c.l;
        c.aZ = c.J ^ c.aZ;
        c.aZ = c.af | c.aZ;
        c.bG = c.t | c.aN;
        c.bE = c.bE & ~c.t;
        c.bE = c.aO ^ c.bE;
        c.ax = c.bE ^ c.ax;
        c.ax = c.ax & ~c.af;
        c.ax = c.cg ^ c.ax;
        c.cg = c.bv & ~c.t;
        c.cg = c.d ^ c.cg;
        c.cg = c.cg & c.l;
        c.cg = c.bG ^ c.cg;
        c.bw = c.cg ^ c.bw;
        c.bm = c.bm & ~c.t;
        c.bm = c.aN ^ c.bm;
        c.aN = c.l & ~c.bm;
        c.aN = c.bl ^ c.aN;
        c.aZ = c.aN ^ c.aZ;
        c.bV = c.aZ ^ c.bV;
        c.Q = c.bV ^ c.Q;
        c.bM = c.bm ^ c.bM;
        c.bd = c.bM ^ c.bd;
        c.aR = c.bd ^ c.aR;
        c.M = c.aR ^ c.M;
        c.ch = c.t | c.ch;
        c.ch = c.bv ^ c.ch;
        c.cd = c.ch ^ c.cd;
        c.cd = c.cd & ~c.af;
        c.cd = c.cf ^ c.cd;
        c.cd = c.B & ~c.cd;
        c.cd = c.bw ^ c.cd;
        // y is updated here. The lines that follow build many combinations of y with c, bF, bT and
        // G, so y must be final before them.
        c.y = c.cd ^ c.y;
        c.cd = c.c | c.y;
        c.aP = c.cd ^ c.aP;
        c.cc = c.aP ^ c.cc;
        c.cc = c.G & ~c.cc;
        c.cd = c.bF | c.cd;
        c.cd = c.bT | c.cd;
        c.aL = c.y & c.aL;
        c.aL = c.G ^ c.aL;
        c.bw = c.bF | c.y;
        c.cf = c.y & c.bq;
        c.bv = c.c ^ c.y;
        c.aR = c.bT | c.bv;
        c.bd = c.bv & ~c.bF;
        c.bd = c.c ^ c.bd;
        c.bM = c.bv ^ c.bF;
        c.bm = c.bv & ~c.bF;
        c.bV = c.y & c.G;
        c.bV = c.a | c.bV;
        c.bV = c.aL ^ c.bV;
        c.aL = c.c & ~c.y;
        c.aZ = c.aL & ~c.bF;
        c.aZ = c.aZ & ~c.bT;
        c.cd = c.aL ^ c.cd;
        c.cd = c.G & ~c.cd;
        c.aN = c.aL | c.y;
        c.bl = c.aN ^ c.bF;
        c.aZ = c.bl ^ c.aZ;
        c.aL = c.aL & ~c.bT;
        c.aL = c.aP ^ c.aL;
        c.aL = c.G & c.aL;
        c.aL = c.aZ ^ c.aL;
        c.aZ = c.y & c.c;
        c.aP = c.aZ & ~c.bT;
        c.aP = c.bd ^ c.aP;
        c.aP = c.G & ~c.aP;
        // This pair reduces to bl = aZ & bF. Later pairs of the same shape give cg = bd & bF and
        // bK = bF & ~bd. For bd=0 and bF=1, bF | bd = 1 and 0 ^ 1 = 1.
        c.bl = c.aZ & ~c.bF;
        c.bl = c.aZ ^ c.bl;
        c.aR = c.bl ^ c.aR;
        c.aR = c.G & ~c.aR;
        c.bl = c.bl & ~c.bT;
        c.bl = c.bw ^ c.bl;
        c.aP = c.bl ^ c.aP;
        c.aZ = c.bT | c.aZ;
        c.aZ = c.bM ^ c.aZ;
        c.cd = c.aZ ^ c.cd;
        c.aZ = c.ci ^ c.y;
        c.bM = c.y & ~c.bq;
        c.bM = c.bU ^ c.bM;
        c.bl = c.y & c.bU;
        c.cb = c.bl ^ c.cb;
        c.bl = c.y & ~c.bF;
        c.bK = c.y ^ c.bK;
        c.bw = c.bT & ~c.bK;
        c.bw = c.bd ^ c.bw;
        c.aR = c.bw ^ c.aR;
        c.bw = c.y & ~c.ci;
        c.bw = c.ci ^ c.bw;
        c.bj = c.y & ~c.bj;
        c.bj = c.bq ^ c.bj;
        c.bd = c.y & ~c.c;
        c.cg = c.y & ~c.bd;
        c.bG = c.bF | c.cg;
        c.bG = c.bv ^ c.bG;
        c.bG = c.bG & ~c.bT;
        c.bG = c.bK ^ c.bG;
        c.cc = c.bG ^ c.cc;
        c.bm = c.cg ^ c.bm;
        c.bl = c.cg ^ c.bl;
        c.cg = c.bd & ~c.bF;
        c.cg = c.bd ^ c.cg;
        c.bG = c.G & ~c.cg;
        c.bK = c.bF | c.bd;
        c.bK = c.bd ^ c.bK;
        c.bK = c.bT & ~c.bK;
        c.bK = c.bv ^ c.bK;
        c.bG = c.bK ^ c.bG;
        c.bK = c.bT | c.bd;
        c.bK = c.bl ^ c.bK;
        c.bK = c.G & c.bK;
        c.bK = c.cg ^ c.bK;
        c.bd = c.bF | c.bd;
        c.bd = c.aN ^ c.bd;
        c.bd = c.bT | c.bd;
        c.bd = c.bm ^ c.bd;
        // bd was first set to y & ~c in this group. By this point it has been mixed several times
        // and ends XORed with G.
        c.bd = c.bd ^ c.G;
        c.bm = c.y & ~c.ay;
        c.bm = c.aB ^ c.bm;
        c.aN = c.a | c.bm;
        c.aN = c.bj ^ c.aN;
        c.bm = c.a | c.bm;
        c.bm = c.ay ^ c.bm;
        c.bj = c.y & ~c.G;
        c.bj = c.bq ^ c.bj;
        c.bj = c.a | c.bj;
        c.bj = c.bM ^ c.bj;
        c.aB = c.y & ~c.aB;
        c.aB = c.ci ^ c.aB;
        c.aB = c.a | c.aB;
        c.aB = c.cf ^ c.aB;
        // cf becomes G | y. When G=1, y & ~G is 0 and 1 ^ 0 = 1. When G=0 the result is y.
        c.cf = c.y & ~c.G;
        c.cf = c.G ^ c.cf;
        c.ci = c.cf & ~c.a;
        c.ci = c.y ^ c.ci;
        c.cf = c.a | c.cf;
        c.ay = c.y & c.ay;
        c.ay = c.G ^ c.ay;
        c.cf = c.ay ^ c.cf;
        c.bM = c.a | c.ay;
        c.bM = c.aZ ^ c.bM;
        c.bq = c.y & ~c.G;
        c.bq = c.a | c.bq;
        c.bq = c.bw ^ c.bq;
        c.bU = c.y & c.bU;
        c.bU = c.q ^ c.bU;
        c.bU = c.a & c.bU;
        c.bU = c.aZ ^ c.bU;
        c.aJ = c.ch ^ c.aJ;
        c.aJ = c.af | c.aJ;
        c.aJ = c.be ^ c.aJ;
        c.aJ = c.aJ & c.B;
        c.aJ = c.ax ^ c.aJ;
        // S is updated here and then paired with g and C to build the masks used in the following
        // group.
        c.S = c.aJ ^ c.S;
        c.aJ = c.S & ~c.g;
        c.ax = c.g & ~c.S;
        // By the same AND-NOT-then-XOR pattern, be becomes ax & C, and is then masked by ~K.
        c.be = c.ax & ~c.C;
        c.be = c.ax ^ c.be;
        c.be = c.be & ~c.K;
        c.ax = c.ax & ~c.C;
        c.ax = c.aJ ^ c.ax;
        c.ch = c.ax & ~c.K;
        c.ax = c.ax & ~c.K;
        c.aZ = c.S ^ c.g;
        c.bw = c.aZ & ~c.C;
        c.cg = c.S & c.g;
        c.bl = c.g & ~c.cg;
        c.at = c.bl ^ c.at;
        c.bv = c.C | c.bl;
        c.bv = c.aJ ^ c.bv;
        c.bv = c.bv ^ c.K;
        c.bh = c.bl ^ c.bh;
        c.bE = c.bh & ~c.K;
        c.ax = c.bh ^ c.ax;
        c.n = c.cg ^ c.n;
        c.ce = c.n ^ c.ce;
        c.aO = c.cg & ~c.C;
        c.aO = c.aO & ~c.K;
        c.aO = c.bl ^ c.aO;
        c.bl = c.C | c.cg;
        c.ap = c.g | c.S;
        c.bk = c.ap & ~c.C;
        // bt reduces to C & ~ap before it is XORed with K. C=1 and ap=0 give 1 | 0 = 1 and 0 ^ 1 =
        // 1.
        c.bt = c.C | c.ap;
        c.bt = c.ap ^ c.bt;
        c.bt = c.bt ^ c.K;
        c.ah = c.C | c.ap;
        c.ah = c.aJ ^ c.ah;
        c.au = c.ah ^ c.au;
        c.ah = c.ap & ~c.C;
        c.ah = c.cg ^ c.ah;
        c.ah = c.ah & ~c.K;
        c.aJ = c.ap & ~c.g;
        c.ch = c.aJ ^ c.ch;
        c.bw = c.aJ ^ c.bw;
        c.by = c.bw ^ c.by;
        c.bw = c.K & ~c.bw;
        c.bw = c.bh ^ c.bw;
        c.bh = c.C | c.aJ;
        c.bh = c.cg ^ c.bh;
        c.bE = c.bh ^ c.bE;
        c.bk = c.aJ ^ c.bk;
        c.bk = c.K | c.bk;
        c.bk = c.n ^ c.bk;
        c.ap = c.C | c.ap;
        c.ap = c.aZ ^ c.ap;
        c.ah = c.ap ^ c.ah;
        // aA and ar are read here before this method assigns them a few lines later, so their
        // incoming values are used at this point.
        c.W = c.aA & c.W;
        c.W = c.ar ^ c.W;
        c.aI = c.W | c.aI;
        c.aI = c.bB ^ c.aI;
        // b is updated here and drives the following group together with r, z, H and j.
        c.b = c.aI ^ c.b;
        c.aI = c.r & c.b;
        c.bB = c.r & ~c.aI;
        c.bB = c.z | c.bB;
        c.bB = c.H & c.bB;
        c.av = c.aI ^ c.av;
        c.av = c.H & ~c.av;
        c.bD = c.av ^ c.bD;
        c.bD = c.al | c.bD;
        // av reduces to aI & z, because aI ^ (aI & ~z) keeps only the bits where z is set.
        c.av = c.aI & ~c.z;
        c.av = c.aI ^ c.av;
        c.aI = c.H & c.av;
        c.av = c.H & ~c.av;
        c.W = c.b ^ c.r;
        // ar and aA both start as z | W. aA then becomes z & ~W, while ar keeps the OR for later
        // use by aC.
        c.ar = c.z | c.W;
        c.aA = c.z | c.W;
        c.aA = c.W ^ c.aA;
        c.aA = c.H & ~c.aA;
        // ap reduces to W & z. For W=1 and z=1, W & ~z is 0 and 1 ^ 0 = 1.
        c.ap = c.W & ~c.z;
        c.ap = c.W ^ c.ap;
        c.aI = c.ap ^ c.aI;
        c.bB = c.ap ^ c.bB;
        c.aH = c.W ^ c.aH;
        c.aA = c.aH ^ c.aA;
        c.aA = c.j | c.aA;
        c.aA = c.bB ^ c.aA;
        c.aA = c.al | c.aA;
        c.bB = c.H & c.aH;
        c.aH = c.aH & ~c.H;
        c.W = c.z | c.W;
        c.W = c.b ^ c.W;
        c.ap = c.b & ~c.r;
        c.ap = c.ap ^ c.z;
        c.aH = c.ap ^ c.aH;
        c.aZ = c.z | c.b;
        c.aZ = c.H & ~c.aZ;
        c.aZ = c.W ^ c.aZ;
        c.aZ = c.aZ & ~c.j;
        c.W = c.b | c.r;
        c.n = c.H & c.W;
        c.n = c.ap ^ c.n;
        c.aZ = c.n ^ c.aZ;
        c.W = c.W & ~c.r;
        c.bB = c.W ^ c.bB;
        c.bB = c.j | c.bB;
        c.bB = c.aI ^ c.bB;
        c.bB = c.al & c.bB;
        // an folds its previous value with b and the incoming aT before being XORed into ai. ai
        // then masks most of the next group.
        c.an = c.b | c.an;
        c.an = c.aT ^ c.an;
        c.ai = c.an ^ c.ai;
        c.an = c.M | c.ai;
        c.by = c.ai & ~c.by;
        c.by = c.ax ^ c.by;
        c.at = c.ai & c.at;
        c.at = c.be ^ c.at;
        c.at = c.at | c.aa;
        c.be = c.ai & ~c.w;
        c.ax = c.w | c.be;
        c.aQ = c.ai & ~c.aQ;
        c.aQ = c.bE ^ c.aQ;
        c.bl = c.ai & ~c.bl;
        c.bl = c.ch ^ c.bl;
        c.bl = c.aa | c.bl;
        c.ch = c.w | c.ai;
        c.aO = c.ai & c.aO;
        c.aO = c.bv ^ c.aO;
        c.at = c.aO ^ c.at;
        // d is updated here. Its earlier value was used by several steps above, and the new value
        // feeds the later af-based group.
        c.d = c.at ^ c.d;
        c.ah = c.ai & ~c.ah;
        c.ah = c.bw ^ c.ah;
        c.bl = c.ah ^ c.bl;
        c.bl = c.bl ^ c.r;
        c.ah = c.ai & c.w;
        c.bw = c.w & ~c.ai;
        c.at = c.M & ~c.bw;
        c.aO = c.w & ~c.bw;
        c.au = c.ai & c.au;
        c.au = c.bt ^ c.au;
        c.au = c.aa | c.au;
        c.au = c.aQ ^ c.au;
        c.x = c.au ^ c.x;
        c.ce = c.ai & c.ce;
        c.ce = c.bk ^ c.ce;
        c.ce = c.ce & ~c.aa;
        c.ce = c.by ^ c.ce;
        c.f = c.ce ^ c.f;
        c.ce = c.ai ^ c.w;
        c.bx = c.b | c.bx;
        c.bx = c.aC ^ c.bx;
        // k is updated here and later masks bE, am and bt.
        c.k = c.bx ^ c.k;
        c.bx = c.b & ~c.z;
        c.bx = c.r ^ c.bx;
        c.av = c.bx ^ c.av;
        // bx reduces to z & ~b: for z=1 and b=0, the OR gives 1 and 0 ^ 1 = 1. It then feeds aC
        // together with ar from above.
        c.bx = c.z | c.b;
        c.bx = c.b ^ c.bx;
        c.aC = c.H & ~c.bx;
        c.aC = c.ar ^ c.aC;
        c.aC = c.j | c.aC;
        c.bH = c.b | c.bH;
        c.bH = c.bW ^ c.bH;
        // i is updated here and masks the following group, whose results reach P, B and F.
        c.i = c.bH ^ c.i;
        c.bV = c.i & c.bV;
        c.bV = c.bm ^ c.bV;
        c.bV = c.ak & c.bV;
        c.cb = c.i & c.cb;
        c.cb = c.aB ^ c.cb;
        c.cb = c.cb | c.ak;
        c.ay = c.i & c.ay;
        c.ay = c.bJ ^ c.ay;
        c.ay = c.ak | c.ay;
        c.bq = c.i & c.bq;
        c.bq = c.aN ^ c.bq;
        c.bq = c.bq & ~c.ak;
        c.cf = c.i & c.cf;
        c.cf = c.bj ^ c.cf;
        c.ay = c.cf ^ c.ay;
        c.P = c.ay ^ c.P;
        c.ci = c.i & ~c.ci;
        c.ci = c.bM ^ c.ci;
        c.cb = c.ci ^ c.cb;
        c.B = c.cb ^ c.B;
        // cb reduces to f & B. For f=1 and B=0, f & ~B is 1 and 1 ^ 1 = 0.
        c.cb = c.f & ~c.B;
        c.cb = c.f ^ c.cb;
        c.bM = c.B | c.f;
        c.ay = c.f ^ c.B;
        c.cf = c.f & ~c.B;
        c.bV = c.ci ^ c.bV;
        c.F = c.bV ^ c.F;
        c.bg = c.i & c.bg;
        c.bg = c.bU ^ c.bg;
        c.bq = c.bg ^ c.bq;
        c.aG = c.bq ^ c.aG;
        c.bq = c.f | c.aG;
        c.bg = c.f & ~c.aG;
        c.am = c.am & ~c.b;
        c.am = c.bP ^ c.am;
        c.ag = c.am ^ c.ag;
        c.am = c.Q & c.ag;
        c.bP = c.I ^ c.ag;
        c.bU = c.Q & c.bP;
        c.bV = c.I & ~c.ag;
        c.ci = c.ag | c.bV;
        c.bj = c.I | c.ag;
        c.aN = c.ag & ~c.I;
        c.bJ = c.ag & ~c.aN;
        c.aB = c.Y & ~c.aN;
        c.bm = c.b & ~c.z;
        c.bH = c.bm & ~c.H;
        c.bH = c.j | c.bH;
        c.bH = c.aH ^ c.bH;
        c.bD = c.bH ^ c.bD;
        // O is updated here and used right away to select among bK, aL, aR and aP before they are
        // XORed into p, L and t.
        c.O = c.bD ^ c.O;
        c.bK = c.O & ~c.bK;
        c.bK = c.bG ^ c.bK;
        // p was already updated earlier in this call, so this second XOR builds on that value.
        c.p = c.bK ^ c.p;
        c.bK = c.p & ~c.x;
        c.bG = c.F | c.p;
        c.bD = c.p & c.x;
        c.aL = c.O & ~c.aL;
        c.aL = c.cc ^ c.aL;
        c.aL = c.aL ^ c.b;
        c.cc = c.aL & c.bl;
        c.aR = c.O & ~c.aR;
        c.aR = c.bd ^ c.aR;
        // This is L's second update in the call. The f and v combinations below read the new L.
        c.L = c.aR ^ c.L;
        c.aR = c.L & ~c.f;
        c.bd = c.f | c.L;
        c.aP = c.O & c.aP;
        c.aP = c.cd ^ c.aP;
        c.t = c.aP ^ c.t;
        c.aP = c.t & ~c.B;
        c.cd = c.B | c.t;
        c.bm = c.H & c.bm;
        c.bm = c.bx ^ c.bm;
        c.bm = c.j | c.bm;
        c.bm = c.av ^ c.bm;
        c.bB = c.bm ^ c.bB;
        // A is updated here and drives the long group that follows.
        c.A = c.bB ^ c.A;
        c.bB = c.A & ~c.bj;
        c.bB = c.Q & c.bB;
        c.av = c.A & ~c.ag;
        c.av = c.Q | c.av;
        c.bj = c.bj ^ c.A;
        c.bB = c.bj ^ c.bB;
        c.bx = c.A & c.I;
        c.bx = c.ag ^ c.bx;
        c.bx = c.Q & c.bx;
        c.bH = c.A & ~c.aN;
        c.bH = c.bV ^ c.bH;
        c.aH = c.Q & c.bH;
        c.aH = c.bJ ^ c.aH;
        c.bW = c.A & c.ci;
        c.bW = c.I ^ c.bW;
        c.am = c.bW ^ c.am;
        c.am = c.Y & c.am;
        c.bW = c.bF | c.A;
        c.ar = c.c | c.bW;
        c.bW = c.c | c.bW;
        c.bW = c.A ^ c.bW;
        c.by = c.A & ~c.I;
        c.by = c.bP ^ c.by;
        c.bk = c.Q & c.by;
        c.by = c.by & ~c.Q;
        c.au = c.A & ~c.bJ;
        c.au = c.ag ^ c.au;
        c.aQ = c.A & c.bF;
        c.bt = c.aQ & ~c.I;
        c.bt = c.bo ^ c.bt;
        c.bt = c.bt & ~c.bb;
        c.bv = c.aQ & ~c.c;
        c.bE = c.aQ ^ c.c;
        c.bE = c.bE | c.I;
        c.bE = c.aQ ^ c.bE;
        c.bE = c.bb | c.bE;
        c.aT = c.A & ~c.aN;
        // aT reduces to aN | A. For aN=0 the result is A, and for aN=1 it is 1.
        c.aT = c.aN ^ c.aT;
        c.aT = c.aT & ~c.Q;
        c.aT = c.bH ^ c.aT;
        c.aB = c.aT ^ c.aB;
        c.aT = c.bF ^ c.A;
        c.ar = c.aT ^ c.ar;
        c.bH = c.I & c.ar;
        c.bH = c.bb | c.bH;
        c.ar = c.I & ~c.ar;
        c.aI = c.c | c.aT;
        c.W = c.aI | c.I;
        c.W = c.bW ^ c.W;
        c.bE = c.W ^ c.bE;
        c.bE = c.k & c.bE;
        c.aI = c.aI & ~c.I;
        c.W = c.A & ~c.bF;
        c.aS = c.W ^ c.aS;
        c.aS = c.aS & ~c.bb;
        c.bW = c.W ^ c.c;
        c.W = c.A & ~c.W;
        c.W = c.c | c.W;
        c.W = c.aQ ^ c.W;
        c.W = c.I & ~c.W;
        c.W = c.aT ^ c.W;
        // n reduces to aN & ~A. For aN=1 and A=1, A & aN is 1 and 1 ^ 1 = 0.
        c.n = c.A & c.aN;
        c.n = c.aN ^ c.n;
        c.n = c.Q & ~c.n;
        c.n = c.bj ^ c.n;
        c.am = c.n ^ c.am;
        c.n = c.A & ~c.I;
        c.n = c.ag ^ c.n;
        c.by = c.n ^ c.by;
        c.by = c.Y & ~c.by;
        c.bj = c.Q & ~c.n;
        c.bj = c.au ^ c.bj;
        c.bj = c.Y & c.bj;
        // au reduces to bP | A. For bP=0 and A=1, A & ~bP is 1 and 0 ^ 1 = 1.
        c.au = c.A & ~c.bP;
        c.au = c.bP ^ c.au;
        c.bU = c.au ^ c.bU;
        c.bU = c.Y & ~c.bU;
        c.bU = c.aH ^ c.bU;
        c.bU = c.e | c.bU;
        c.au = c.Q & ~c.au;
        c.aH = c.A & ~c.bV;
        c.aH = c.bP ^ c.aH;
        c.aH = c.Q | c.aH;
        c.aH = c.n ^ c.aH;
        c.bj = c.aH ^ c.bj;
        c.bU = c.bj ^ c.bU;
        // This is h's second update in the call, and the next line immediately uses it as a mask
        // for bG.
        c.h = c.bU ^ c.h;
        c.bG = c.h & c.bG;
        c.bU = c.A & ~c.I;
        c.bU = c.bJ ^ c.bU;
        c.bJ = c.Q & ~c.bU;
        c.bJ = c.bU ^ c.bJ;
        c.bU = c.A & c.ag;
        c.bU = c.bP ^ c.bU;
        c.bP = c.Q & c.bU;
        c.bP = c.I ^ c.bP;
        c.bP = c.Y & c.bP;
        c.bP = c.bx ^ c.bP;
        c.bP = c.e | c.bP;
        c.av = c.bU ^ c.av;
        c.by = c.av ^ c.by;
        c.bP = c.by ^ c.bP;
        // v is updated here. The following lines combine it with L, f and aG, and several of them
        // reuse bP, by and bj as scratch.
        c.v = c.bP ^ c.v;
        c.bP = c.L & ~c.v;
        c.by = c.L & ~c.bP;
        c.bd = c.bP ^ c.bd;
        c.bd = c.bd & ~c.aG;
        c.bd = c.v ^ c.bd;
        c.av = c.f | c.bP;
        c.av = c.L ^ c.av;
        c.av = c.aG | c.av;
        c.bU = c.f | c.bP;
        c.bx = c.bP & ~c.f;
        c.bj = c.v & ~c.L;
        c.aH = c.f | c.bj;
        c.n = c.f | c.bj;
        c.n = c.by ^ c.n;
        c.by = c.L | c.bj;
        c.aH = c.by ^ c.aH;
        c.aH = c.aG | c.aH;
        c.by = c.by & ~c.f;
        c.by = c.v ^ c.by;
        c.aH = c.by ^ c.aH;
        c.bj = c.bj & ~c.f;
        c.bj = c.bP ^ c.bj;
        c.bg = c.bj ^ c.bg;
        c.bj = c.L | c.v;
        c.aR = c.bj ^ c.aR;
        c.bj = c.aG & ~c.aR;
        c.bj = c.v ^ c.bj;
        c.av = c.aR ^ c.av;
        c.aR = c.v ^ c.f;
        c.bP = c.aR | c.aG;
        c.bP = c.bx ^ c.bP;
        c.aR = c.aR | c.aG;
        c.aR = c.n ^ c.aR;
        c.n = c.v ^ c.L;
        c.bU = c.n ^ c.bU;
        c.bq = c.bU ^ c.bq;
        c.bU = c.A & c.ci;
        c.au = c.bU ^ c.au;
        c.au = c.Y & c.au;
        c.au = c.bB ^ c.au;
        c.au = c.au & ~c.e;
        c.au = c.aB ^ c.au;
        // This is af's second update. It is then paired with P and d in several forms, some of
        // them identical, for example au and aB are both af & ~P.
        c.af = c.au ^ c.af;
        c.au = c.af & ~c.P;
        c.aB = c.af & ~c.P;
        c.bB = c.af & c.P;
        c.bU = c.af & c.P;
        c.n = c.af & c.d;
        c.bx = c.P ^ c.af;
        c.bx = c.d & c.bx;
        c.by = c.af & c.P;
        c.ci = c.A & c.ci;
        c.ci = c.bV ^ c.ci;
        c.bk = c.ci ^ c.bk;
        c.bk = c.Y & ~c.bk;
        c.bk = c.bJ ^ c.bk;
        c.bk = c.bk & ~c.e;
        c.bk = c.am ^ c.bk;
        // V is updated here. Next, bk is reused as bF & ~A.
        c.V = c.bk ^ c.V;
        c.bk = c.bF & ~c.A;
        // am is bk | A, which equals bF | A because bk is bF & ~A.
        c.am = c.bk | c.A;
        c.bJ = c.am & ~c.c;
        c.bJ = c.bF ^ c.bJ;
        c.aI = c.bJ ^ c.aI;
        c.bH = c.aI ^ c.bH;
        c.bE = c.bH ^ c.bE;
        // bE is XORed with z, and the next four lines split it against bl.
        c.bE = c.bE ^ c.z;
        c.bH = c.bl | c.bE;
        c.aI = c.bE & ~c.bl;
        c.ci = c.bl | c.bE;
        c.bV = c.bE & ~c.bl;
        c.ar = c.bJ ^ c.ar;
        c.am = c.am & ~c.c;
        c.am = c.am & ~c.I;
        c.am = c.bv ^ c.am;
        c.am = c.k & ~c.am;
        c.bL = c.bk ^ c.bL;
        c.bL = c.bL | c.I;
        c.bL = c.c ^ c.bL;
        c.bL = c.bb | c.bL;
        c.bv = c.c | c.bk;
        c.bv = c.bF ^ c.bv;
        c.aN = c.I & c.bv;
        c.aN = c.bW ^ c.aN;
        c.aN = c.aN & ~c.bb;
        c.aN = c.W ^ c.aN;
        c.bv = c.bv & ~c.I;
        c.bv = c.aT ^ c.bv;
        c.bL = c.bv ^ c.bL;
        // bv reduces to bk & c. For bk=1 and c=1, bk & ~c is 0 and 1 ^ 0 = 1.
        c.bv = c.bk & ~c.c;
        c.bv = c.bk ^ c.bv;
        c.bv = c.I & c.bv;
        c.bv = c.bo ^ c.bv;
        c.bt = c.bv ^ c.bt;
        c.bt = c.k & ~c.bt;
        c.bt = c.aN ^ c.bt;
        // N is updated here. The lines that follow leave bt and bv both holding N & ~F, bo and W
        // both holding N & F, and aN holding N ^ F.
        c.N = c.bt ^ c.N;
        c.bt = c.N & ~c.F;
        c.aN = c.F ^ c.N;
        c.bv = c.N & ~c.F;
        c.bo = c.N & c.F;
        c.W = c.N & c.F;
        // The last write of the call, leaving ap = (c | bk) ^ aT. Like every field written above,
        // it keeps this value when the method returns.
        c.ap = c.c | c.bk;
        c.ap = c.aT ^ c.ap;
    }
}
